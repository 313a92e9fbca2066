/*
 * Media-scan completion callback, used after saving to a storage path, that logs the scanned file
 * path and its resulting Uri at verbose level.
 */
package com.example.alllanguagequtesjokes;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class SaveScanLogger implements MediaScannerConnection.OnScanCompletedListener {
   @Override
   public void onScanCompleted(String path, Uri uri) {
      Log.v("grokkingandroid",
            "file " + path
                  + " was scanned seccessfully: " + uri);
   }
}
