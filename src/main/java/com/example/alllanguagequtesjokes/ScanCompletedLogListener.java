/*
 * Media-scanner callback that only writes the scanned path and its content URI to the verbose log;
 * saveImageToFile passes it to the scan.
 */
package com.example.alllanguagequtesjokes;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanCompletedLogListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.v("grokkingandroid", "file " + path + " was scanned seccessfully: " + uri);
    }
}
