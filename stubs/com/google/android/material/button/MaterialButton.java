package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in, not Material's MaterialButton: the served library keeps setInternalBackground
 * package-private, and nothing else in the app needs Material. A plain button whose background
 * app.button.MaterialButtonHelper sets.
 */
public class MaterialButton extends Button {

    /**
     * Plain Button constructors; Material's also read button styling and create its helper.
     */
    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the background that MaterialButtonHelper built. */
    public void setInternalBackground(Drawable background) {
        setBackground(background);
    }
}
