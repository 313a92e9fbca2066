/*
 * Resolves a theme attribute to a colour int for a view, throwing when the view's theme lacks the
 * attribute.
 */
package theme;

import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Colours read from the theme of a view's context.
 */
public final class ThemeColors {

    /**
     * The colour that attr resolves to in the view's theme.
     *
     * @throws IllegalArgumentException when the theme does not set attr
     */
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("The theme of " + view + " does not set attribute 0x" + Integer.toHexString(attr));
        }
        // A reference to a colour resource is loaded through ContextCompat; a literal colour in
        // the theme has resourceId 0 and is returned from data.
        return value.resourceId != 0 ? ContextCompat.getColor(view.getContext(), value.resourceId) : value.data;
    }
}
