/*
 * Click handler that closes the permission dialog and starts the system settings screen for this
 * app.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The button of the storage permission dialog: closes it and opens this app's system settings,
 * where the permission can be allowed.
 */
public final class PermissionButtonClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;

    public PermissionButtonClickListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Uri.fromParts builds a package URI holding this app's package name, which the
        // application details action needs to open this app's page rather than another's; the
        // dialog is already dismissed by then.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
