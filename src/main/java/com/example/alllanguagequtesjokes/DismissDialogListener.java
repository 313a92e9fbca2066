/*
 * Click listener that closes the AlertDialog passed to its constructor whenever the view it is
 * attached to is clicked.
 */
package com.example.alllanguagequtesjokes;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
   private final AlertDialog dialog;

   public DismissDialogListener(AlertDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      dialog.dismiss();
   }
}
