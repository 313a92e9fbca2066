/*
 * Wraps ActivityCompat.shouldShowRequestPermissionRationale for READ_EXTERNAL_STORAGE.
 */
package utils;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Storage permission rules shared by the screens that save or share quote cards.
 */
public final class PermissionUtils {

    /**
     * True while the system would still explain the storage permission; false once the user
     * chose "don't ask again", when only the app's settings can grant it.
     */
    public static boolean shouldShowRationale(Activity activity) {
        // Also false before the permission has ever been requested, so false alone does not mean
        // the user refused for good.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
