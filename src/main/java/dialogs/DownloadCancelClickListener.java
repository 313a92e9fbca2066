/*
 * Click handler for the download dialog's cancel button: it always closes the dialog, then asks
 * the activity for its rate dialog only in one case.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.alllanguagequtesjokes.QuoteEdit_Activity;

/**
 * Cancel in the download dialog closes it; on the second share or save it asks for a rating,
 * unless the user already answered ("key" 3).
 */
public final class DownloadCancelClickListener implements View.OnClickListener {
    public final QuoteEdit_Activity activity;
    public final AlertDialog dialog;

    public DownloadCancelClickListener(QuoteEdit_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Only when rateCount is exactly 2 and rateStatus is anything but 3; "key" is set to 1 in
        // MyPref before the rate dialog opens.
        if (activity.rateCount == 2 && activity.rateStatus != 3) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
            editor.putInt("key", 1);
            editor.apply();
            activity.showRateDialog();
        }
    }
}
