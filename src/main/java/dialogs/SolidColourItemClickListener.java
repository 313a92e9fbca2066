/*
 * Item click handler for the ColorGrid dialog that turns the activity's backgroundView into a
 * single colour.
 */
package dialogs;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.example.alllanguagequtesjokes.QuoteEdit_Activity;

/**
 * Gives the edited card a solid background of the picked colour, then closes the colour grid.
 */
public final class SolidColourItemClickListener implements AdapterView.OnItemClickListener {
    public final QuoteEdit_Activity activity;
    public final AlertDialog dialog;

    public SolidColourItemClickListener(QuoteEdit_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bitmap is cleared first, or the image would still be drawn over the new background
        // colour.
        activity.backgroundView.setImageBitmap(null);
        // The item is the boxed colour ColorGrid stored at this position.
        activity.backgroundView.setBackgroundColor((Integer) parent.getItemAtPosition(position));
        dialog.dismiss();
    }
}
