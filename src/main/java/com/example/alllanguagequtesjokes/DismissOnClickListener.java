/*
 * Click handler that dismisses the one dialog it was given at construction, whichever view was
 * clicked.
 */
package com.example.alllanguagequtesjokes;

import android.app.AlertDialog;
import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
	public final AlertDialog dialog;

	public DismissOnClickListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
