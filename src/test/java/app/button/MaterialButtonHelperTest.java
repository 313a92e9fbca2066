/*
 * Robolectric tests, with native graphics and the app theme, of how MaterialButtonHelper builds
 * and updates a MaterialButton's background: a RippleDrawable whose content is an InsetDrawable
 * around a LayerDrawable of a surface shape and the stroked background shape, with the ripple
 * shape as its second layer. They also check inset changes, live shape and stroke updates, and
 * ripple colour changes.
 */
package app.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import com.OneLife2Care.NiceMessages.R;
import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import shape.ShapeAppearance;
import shape.ShapedDrawable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialButtonHelperTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final MaterialButton button = new MaterialButton(context);

    private MaterialButtonHelper helper() {
        // Insets 1, 4, 2 and 5, a 4-pixel blue stroke, a green tint and a translucent ripple
        // colour, so each layer can be told apart in the checks below.
        MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeAppearance(8));
        helper.insetLeft = 1;
        helper.insetTop = 4;
        helper.insetRight = 2;
        helper.insetBottom = 5;
        helper.strokeWidth = 4;
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
        helper.backgroundTint = ColorStateList.valueOf(Color.GREEN);
        helper.rippleColor = ColorStateList.valueOf(0x33000000);
        return helper;
    }

    @Test
    public void backgroundIsARippleOverInsetSurfaceAndStrokedBackgroundShapes() {
        MaterialButtonHelper helper = helper();
        // Nothing is built before updateBackground.
        assertNull(helper.getShapeDrawable(false));
        assertNull(helper.getRippleShape());

        helper.updateBackground();

        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        Rect insets = new Rect();
        inset.getPadding(insets);
        // InsetDrawable reports its insets as padding, in left, top, right, bottom order.
        assertEquals(new Rect(1, 4, 2, 5), insets);
        LayerDrawable layers = (LayerDrawable) inset.getDrawable();
        ShapedDrawable surface = helper.getShapeDrawable(true);
        ShapedDrawable background = helper.getShapeDrawable(false);
        assertSame(layers.getDrawable(0), surface);
        assertSame(layers.getDrawable(1), background);
        assertSame(ripple.getDrawable(1), helper.getRippleShape());
        assertEquals(Color.WHITE, ((ShapedDrawable) helper.getRippleShape()).fillColor);
        assertEquals(Color.TRANSPARENT, surface.fillColor);
        assertEquals(Color.TRANSPARENT, surface.strokeColor);

        background.setBounds(0, 0, 60, 30);
        Bitmap drawn = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        background.draw(new Canvas(drawn));
        // On a 60 by 30 canvas the centre is tint-filled, and (30, 0) is blue because the 4-pixel
        // stroke is centred on the path edge and covers the top two rows.
        assertEquals(Color.GREEN, drawn.getPixel(30, 15));
        assertEquals(Color.BLUE, drawn.getPixel(30, 0));
    }

    @Test
    public void insetChangesShiftThePaddingAndRebuildUnlessUpdatingInsets() {
        MaterialButtonHelper helper = helper();
        helper.updateBackground();
        int top = button.getPaddingTop();
        int bottom = button.getPaddingBottom();
        Drawable before = button.getBackground();

        helper.updateInsets(10, 5);
        // Top inset 4 to 10 adds 6 to the top padding; bottom stays 5, so its padding is
        // unchanged, and the background is rebuilt with the new top inset.
        assertEquals(top + 6, button.getPaddingTop());
        assertEquals(bottom, button.getPaddingBottom());
        assertNotSame(before, button.getBackground());
        Rect insets = new Rect();
        ((RippleDrawable) button.getBackground()).getDrawable(0).getPadding(insets);
        assertEquals(10, insets.top);

        Drawable rebuilt = button.getBackground();
        // With updatingInsets set, bottom 5 to 8 only adds 3 to the bottom padding and keeps the
        // same background object.
        helper.updatingInsets = true;
        helper.updateInsets(10, 8);
        assertEquals(bottom + 3, button.getPaddingBottom());
        assertSame(rebuilt, button.getBackground());
    }

    @Test
    public void liveDrawablesTakeANewShapeStrokeAndRippleColour() {
        MaterialButtonHelper helper = helper();
        helper.updateBackground();
        Drawable built = button.getBackground();

        ShapeAppearance square = new ShapeAppearance(0);
        helper.updateShapeAppearance(square);
        // A new shape is applied to the live drawables in place, not by rebuilding the background.
        assertSame(built, button.getBackground());
        assertSame(square, helper.getShapeDrawable(false).drawableState.appearance);
        assertSame(square, helper.getShapeDrawable(true).drawableState.appearance);
        assertTrue(helper.getShapeDrawable(false).pathDirty);

        helper.strokeWidth = 6;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.useSurfaceColor = true;
        helper.updateStrokeTints();
        assertEquals(6f, helper.getShapeDrawable(false).drawableState.strokeWidth, 0f);
        assertEquals(Color.RED, helper.getShapeDrawable(false).strokeColor);
        assertEquals(6f, helper.getShapeDrawable(true).drawableState.strokeWidth, 0f);
        // With useSurfaceColor the surface shape takes the stroke width but is expected to stroke
        // in white rather than the stroke colour.
        assertEquals(Color.WHITE, helper.getShapeDrawable(true).strokeColor);

        ColorStateList red = ColorStateList.valueOf(0x55FF0000);
        helper.setRippleColor(red);
        // Reads RippleDrawable's private state by reflection to check that the new colour list
        // object itself was handed to the ripple.
        Object state = ReflectionHelpers.getField(button.getBackground(), "mState");
        assertSame(red, ReflectionHelpers.getField(state, "mColor"));
    }
}
