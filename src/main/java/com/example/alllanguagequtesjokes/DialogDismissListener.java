/*
 * Click listener that dismisses the AlertDialog given to its constructor; the copy confirmation's
 * OK button uses it to close that dialog.
 */
package com.example.alllanguagequtesjokes;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
