/*
 * Static pass-through to ContextCompat.checkSelfPermission, so callers compare the returned int
 * with PackageManager.PERMISSION_GRANTED to see whether a permission is held.
 */
package checks;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Whether a permission is granted: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
 */
public final class ContextPermissionChecker {

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
