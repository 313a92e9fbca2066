/*
 * Sets up SolidColourItemListener with slot 2, so a pick goes to endColor and the solidColour2
 * swatch.
 */
package v1;

import android.app.AlertDialog;

import com.example.alllanguagequtesjokes.GradientBackground;

/** Picks the gradient's end colour; see SolidColourItemListener. */
public final class SolidColour2ItemListener extends SolidColourItemListener {

    public SolidColour2ItemListener(GradientBackground activity, AlertDialog dialog) {
        super(activity, dialog, 2);
    }
}
