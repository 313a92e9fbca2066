/*
 * Logs each finished media scan at verbose level with the scanned file path and the Uri the
 * scanner returned.
 */
package com.example.alllanguagequtesjokes;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	
	@Override
	public final void onScanCompleted(String path, Uri uri) {
		Log.v("grokkingandroid", "file " + path + " was scanned seccessfully: " + uri);
	}
}
