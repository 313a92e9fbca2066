/*
 * Drawable that wraps one ShapedDrawable held in a State and forwards bounds, view state, tint,
 * shape, alpha and colour filter to it; draw paints the shape only while the pressed flag, set in
 * onStateChange, is true.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import shape.ShapeAppearance;
import shape.Shapeable;
import shape.ShapedDrawable;

/**
 * Ripple for systems without RippleDrawable: while pressed or focused it fills its shape with the
 * ripple colour (its tint); otherwise it draws nothing.
 */
public class CompatRippleDrawable extends Drawable implements Shapeable {

    public final State rippleState;
    /**
     * True while the view state holds state_pressed or state_focused.
     */
    public boolean pressed;

    public static final class State {
        public final ShapedDrawable shape;

        public State(ShapedDrawable shape) {
            this.shape = shape;
        }
    }

    public CompatRippleDrawable(State state) {
        this.rippleState = state;
    }

    @Override
    public void draw(Canvas canvas) {
        if (pressed) {
            rippleState.shape.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        rippleState.shape.setBounds(bounds);
    }

    @Override
    public boolean isStateful() {
        // Always stateful, so a view passes on every state change and the pressed flag can follow
        // it.
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // The shape gets the state first so its own colours follow it, whether or not pressed
        // changes.
        rippleState.shape.setState(state);
        boolean nowPressed = false;
        for (int s : state) {
            if (s == android.R.attr.state_pressed || s == android.R.attr.state_focused) {
                nowPressed = true;
            }
        }
        // True only when the flag flips, for example from not pressed to pressed; returning true
        // asks for a redraw, while other state changes report false.
        boolean changed = nowPressed != pressed;
        pressed = nowPressed;
        return changed;
    }

    @Override
    public void setTintList(ColorStateList tint) {
        rippleState.shape.setTintList(tint);
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearance appearance) {
        rippleState.shape.setShapeAppearanceModel(appearance);
    }

    @Override
    public void setAlpha(int alpha) {
        rippleState.shape.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        rippleState.shape.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return rippleState.shape.getOpacity();
    }
}
