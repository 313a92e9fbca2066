package app.ui.layout;

import android.widget.RelativeLayout;

/**
 * Abstract RelativeLayout base; it can only be used through a subclass.
 */
public abstract class OverlayRelativeLayout extends RelativeLayout {

    // No context is handed to the superclass.
    protected OverlayRelativeLayout() {
        super(null);
    }

}
