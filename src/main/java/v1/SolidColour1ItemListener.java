/*
 * Sets up SolidColourItemListener with slot 1, so a pick goes to centerColor and the solidColour1
 * swatch.
 */
package v1;

import android.app.AlertDialog;

import com.example.alllanguagequtesjokes.GradientBackground;

/** Picks the gradient's centre colour; see SolidColourItemListener. */
public final class SolidColour1ItemListener extends SolidColourItemListener {

    public SolidColour1ItemListener(GradientBackground activity, AlertDialog dialog) {
        super(activity, dialog, 1);
    }
}
