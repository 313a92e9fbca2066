/*
 * When a dialog is dismissed, sets every currently attached row of the favourites screen's static
 * RecyclerView back to white, undoing the gray shown while the dialog was open.
 */
package com.example.alllanguagequtesjokes;

import android.content.DialogInterface;
import android.graphics.Color;

public final class ResetRowBackgroundOnDismiss implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(final DialogInterface dialog) {
        for (int i = 0; i < All_Favourite_List.favouriteList.getChildCount(); i++) {
            All_Favourite_List.favouriteList.getChildAt(i).setBackgroundColor(Color.WHITE);
        }
    }

}
