/*
 * Copies each animation frame's float value into the bottom sheet's shaped background drawable, so
 * the drawable's shape interpolation follows a running ValueAnimator. The path is marked dirty and
 * redrawn only when the value actually changes.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import shape.ShapedDrawable;

public final class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimationListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast expects the animator to produce Float values; an animator of any other value
        // type would throw ClassCastException here.
        float interpolation = (Float) valueAnimator.getAnimatedValue();
        ShapedDrawable drawable = this.behavior.materialShapeDrawable;
        if (drawable != null) {
            ShapedDrawable.State state = drawable.drawableState;
            // A frame that repeats the stored value skips both the path rebuild and the redraw.
            if (state.interpolation != interpolation) {
                state.interpolation = interpolation;
                drawable.pathDirty = true;
                drawable.invalidateSelf();
            }
        }
    }
}
