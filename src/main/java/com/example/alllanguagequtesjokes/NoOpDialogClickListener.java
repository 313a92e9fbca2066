/*
 * A dialog click listener that does nothing, for a button whose only effect is the dialog's own
 * dismissal.
 */
package com.example.alllanguagequtesjokes;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Intentionally empty.
    }
}
