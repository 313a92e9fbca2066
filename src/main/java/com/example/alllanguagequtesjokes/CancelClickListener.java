/*
 * Does nothing on click, so its dialog button only dismisses the dialog.
 */
package com.example.alllanguagequtesjokes;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
