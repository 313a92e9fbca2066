/*
 * Turns a possibly null ripple colour into a colour list; a non-null list is returned as the same
 * object.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Colours for ripple drawables.
 */
public final class RippleColors {

    /** A ripple needs a colour list: no ripple colour gives a transparent, invisible ripple. */
    public static ColorStateList convert(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
