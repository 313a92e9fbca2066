package com.example.alllanguagequtesjokes;

import android.content.DialogInterface;

/**
 * Button handler that does nothing; the dialog still closes after the press.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
