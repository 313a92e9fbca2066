package com.google.android.material.bottomsheet;

import shape.ShapedDrawable;

/**
 * Stand-in, not Material's BottomSheetBehavior: the served library keeps the sheet's drawable,
 * which app.bottomsheet reads, private and of its own shape type, and nothing else in the app
 * needs Material. It holds the sheet's drawable and its state only.
 */
public class BottomSheetBehavior {

    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    /** The sheet's background, or null while the sheet has none. */
    public ShapedDrawable materialShapeDrawable;
    public int state = STATE_COLLAPSED;

    /** Sets the sheet's state. */
    public void setState(int state) {
        // Only stores the value, unlike Material, whose setState checks it and moves the sheet.
        this.state = state;
    }
}
