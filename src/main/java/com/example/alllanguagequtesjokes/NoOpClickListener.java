package com.example.alllanguagequtesjokes;

import android.content.DialogInterface;

/** A {@link DialogInterface.OnClickListener} that does nothing. */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
  /**
   * Used as the "No" choice, so the dialog only dismisses.
   */
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {}
}
