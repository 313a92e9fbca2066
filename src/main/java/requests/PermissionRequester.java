/*
 * Static wrapper around ActivityCompat.requestPermissions that always tags the request with
 * REQUEST_CODE 1, which the result callback can compare against.
 */
package requests;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for permissions; the answer comes back to the activity's onRequestPermissionsResult.
 */
public final class PermissionRequester {

    public static final int REQUEST_CODE = 1;

    public static void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
