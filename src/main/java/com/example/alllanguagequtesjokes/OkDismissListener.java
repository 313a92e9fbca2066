/*
 * Dialog button handler that cancels its dialog, whichever button fired.
 */
package com.example.alllanguagequtesjokes;

import android.content.DialogInterface;

public final class OkDismissListener implements DialogInterface.OnClickListener {
	
	@Override
	public final void onClick(DialogInterface dialog, int i) {
		dialog.cancel();
	}
}
