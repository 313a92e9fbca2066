/*
 * Robolectric tests with native graphics, so drawing into a Bitmap gives real pixels. They drive
 * BottomSheetAnimationListener with a ValueAnimator running from 1 to 0 and check that the
 * behaviour's ShapedDrawable takes the animated value as its corner interpolation, redrawing only
 * on change; a third test checks StateChangeClickListener.
 */
package app.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import shape.ShapeAppearance;
import shape.ShapedDrawable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BottomSheetPartsTest {

    private final BottomSheetBehavior behavior = new BottomSheetBehavior();
    private final BottomSheetAnimationListener listener = new BottomSheetAnimationListener(behavior);
    private final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
    private int invalidations;

    private ShapedDrawable sheet() {
        ShapedDrawable sheet = new ShapedDrawable(new ShapeAppearance(16));
        sheet.setTintList(ColorStateList.valueOf(Color.RED));
        sheet.setBounds(0, 0, 40, 40);
        // Counts invalidations so a test can tell whether a redraw was requested.
        sheet.setCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                invalidations++;
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        return sheet;
    }

    private static int corner(ShapedDrawable sheet) {
        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sheet.draw(new Canvas(drawn));
        // Pixel (1, 1) lies outside a 16-pixel rounded corner, so it is transparent while the
        // corners are round and red once they are square.
        return drawn.getPixel(1, 1);
    }

    private void animateTo(float fraction) {
        // A null interpolator makes the animator linear, so the value is 1 minus the fraction:
        // 0.25 gives 0.75.
        animator.setInterpolator(null);
        animator.setCurrentFraction(fraction);
        listener.onAnimationUpdate(animator);
    }

    @Test
    public void animatedValuesBecomeTheSheetsCornerInterpolation() {
        // An update while no drawable is set must not fail, and the sheet set afterwards still
        // starts with round corners.
        animateTo(0.5f);

        behavior.materialShapeDrawable = sheet();
        assertEquals(Color.TRANSPARENT, corner(behavior.materialShapeDrawable));
        animateTo(0.5f);
        assertEquals(0.5f, behavior.materialShapeDrawable.drawableState.interpolation, 0f);
        animateTo(1f);
        // Fraction 1 gives value 0, so the corners become square and the path must be rebuilt
        // before the red corner pixel shows.
        assertEquals(0f, behavior.materialShapeDrawable.drawableState.interpolation, 0f);
        assertTrue(behavior.materialShapeDrawable.pathDirty);
        assertEquals(Color.RED, corner(behavior.materialShapeDrawable));
    }

    @Test
    public void anUnchangedValueSkipsTheRedraw() {
        behavior.materialShapeDrawable = sheet();
        animateTo(0.25f);
        // Drawing rebuilds the path and clears pathDirty, so the second identical update can be
        // checked for leaving it clean.
        corner(behavior.materialShapeDrawable);
        int before = invalidations;

        animateTo(0.25f);

        assertEquals(before, invalidations);
        assertFalse(behavior.materialShapeDrawable.pathDirty);
    }

    @Test
    public void stateActionSetsTheStateAndReportsHandled() {
        StateChangeClickListener expand = new StateChangeClickListener(behavior, BottomSheetBehavior.STATE_EXPANDED);

        assertTrue(expand.perform(new View(RuntimeEnvironment.getApplication())));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state);
    }
}
