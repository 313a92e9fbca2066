/*
 * Item click handler for a ColorGrid dialog that writes the picked colour to one of
 * GradientBackground's static gradient colours, chosen by slot, paints the matching swatch and
 * closes the dialog.
 */
package v1;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.alllanguagequtesjokes.GradientBackground;

/**
 * Picks the gradient's start colour from the colour grid: stores it, shows it on its swatch and
 * closes the grid. SolidColour1ItemListener and SolidColour2ItemListener do the same for the
 * centre and end colours.
 */
public class SolidColourItemListener implements AdapterView.OnItemClickListener {
    public final GradientBackground activity;
    public final AlertDialog dialog;
    /** 0 start, 1 centre, 2 end. */
    public final int slot;

    public SolidColourItemListener(GradientBackground activity, AlertDialog dialog) {
        this(activity, dialog, 0);
    }

    /**
     * Package-private so only the subclasses in this package pick slot 1 or 2; outside code gets
     * slot 0.
     */
    SolidColourItemListener(GradientBackground activity, AlertDialog dialog, int slot) {
        this.activity = activity;
        this.dialog = dialog;
        this.slot = slot;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid item is the boxed colour ColorGrid stored; any other adapter item would fail
        // this cast.
        int colour = (Integer) parent.getItemAtPosition(position);
        ImageView swatch;
        if (slot == 0) {
            GradientBackground.startColor = colour;
            swatch = activity.solidColour;
        } else if (slot == 1) {
            GradientBackground.centerColor = colour;
            swatch = activity.solidColour1;
        } else {
            GradientBackground.endColor = colour;
            swatch = activity.solidColour2;
        }
        swatch.setBackgroundColor(colour);
        dialog.dismiss();
    }
}
