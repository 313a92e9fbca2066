/*
 * Media-scan completion callback, used after the gallery save, that logs the scanned path and the
 * content Uri the scanner assigned, at verbose level.
 */
package com.example.alllanguagequtesjokes;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ImageScanLogger implements MediaScannerConnection.OnScanCompletedListener {
   @Override
   public void onScanCompleted(String path, Uri uri) {
      Log.v("grokkingandroid",
            "file " + path
                  + " was scanned seccessfully: " + uri);
   }
}
