package com.google.android.material.bottomsheet;

import shape.ShapedDrawable;

/**
 * Stand-in, not Material's BottomSheetBehavior: the served library keeps the members that
 * app.bottomsheet uses (the sheet's drawable h and the state setter C) under other names, and
 * nothing else in the app needs Material. It holds the sheet's drawable and its state only.
 */
public class BottomSheetBehavior {

    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    /** The sheet's background, or null while the sheet has none. */
    public ShapedDrawable h;
    public int state = STATE_COLLAPSED;

    /** Sets the sheet's state. */
    public void C(int state) {
        this.state = state;
    }
}
