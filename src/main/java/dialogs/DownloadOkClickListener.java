/*
 * Click handler for the download dialog's OK button that hands the work to the activity's
 * shareImage.
 */
package dialogs;

import android.app.AlertDialog;
import android.view.View;

import com.example.alllanguagequtesjokes.QuoteEdit_Activity;

/**
 * OK in the download dialog shares the saved card as an image.
 */
public final class DownloadOkClickListener implements View.OnClickListener {
    public final QuoteEdit_Activity activity;
    public final AlertDialog dialog;

    public DownloadOkClickListener(QuoteEdit_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Sharing starts while the dialog is still showing; it is dismissed only afterwards.
        activity.shareImage();
        dialog.dismiss();
    }
}
