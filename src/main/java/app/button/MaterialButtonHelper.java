/*
 * Builds and maintains a button's layered background: a transparent shape that only strokes, under
 * a tinted background shape, combined with a ripple and wrapped in insets. updateBackground
 * creates the whole stack from the fields and stores its root in layerDrawable. getShapeDrawable
 * and getRippleShape read layers back out of that stored structure, so updateShapeAppearance,
 * updateStrokeTints and setRippleColor only affect the drawables once updateBackground has run.
 * The structure depends on the API level, and the lookups unpack it the same way, so the building
 * and the reading must be changed together.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.OneLife2Care.NiceMessages.R;
import com.google.android.material.button.MaterialButton;

import ripple.CompatRippleDrawable;
import ripple.RippleColors;

import shape.ShapeAppearance;
import shape.Shapeable;
import shape.ShapedDrawable;

import theme.ThemeColors;

public final class MaterialButtonHelper {

    /**
     * True from API 21, where the platform RippleDrawable is used; chooses both the structure
     * updateBackground builds and how getShapeDrawable unpacks it.
     */
    public static final boolean IS_LOLLIPOP;
    /**
     * True only on API 21 and 22; on these versions updateShapeAppearance rebuilds the whole
     * background instead of updating the existing shapes.
     */
    public static final boolean IS_LOLLIPOP_ONLY;
    public final MaterialButton button;
    /**
     * Shape model given to every ShapedDrawable that updateBackground creates; replaced by
     * updateShapeAppearance.
     */
    public ShapeAppearance shapeAppearance;
    /**
     * Insets applied by the InsetDrawable around the layers; updateInsets changes top and bottom
     * and shifts the padding by the same amount.
     */
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    /**
     * On API 21 and later the white mask shape of the RippleDrawable; below that the
     * CompatRippleDrawable layer itself.
     */
    public Drawable maskDrawable;
    /**
     * Root of the built stack, which the lookups read from; null until updateBackground runs, so
     * the lookups return null before then.
     */
    public LayerDrawable layerDrawable;
    public boolean isCheckable;
    public boolean useSurfaceColor = false;
    public int elevation;
    /**
     * When set, updateInsets only adjusts padding without a rebuild, and updateShapeAppearance
     * updates the existing shapes even on API 21 and 22.
     */
    public boolean updatingInsets = false;
    public boolean pendingUpdate = false;

    static {
        IS_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        IS_LOLLIPOP_ONLY = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public MaterialButtonHelper(MaterialButton button, ShapeAppearance appearance) {
        this.button = button;
        this.shapeAppearance = appearance;
    }

    public final void updateShapeAppearance(ShapeAppearance appearance) {
        this.shapeAppearance = appearance;
        // On API 21 and 22 the background is rebuilt from scratch; the padding is captured first
        // and reapplied afterwards so the rebuild leaves the button's padding as it was.
        if (IS_LOLLIPOP_ONLY && !this.updatingInsets) {
            int paddingStart = ViewCompat.getPaddingStart(this.button);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            this.updateBackground();
            ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Otherwise the new model goes into the existing background shape, surface shape and
            // ripple shape; each lookup is null before updateBackground, so nothing changes then.
            if (this.getShapeDrawable(false) != null)

                this.getShapeDrawable(false).setShapeAppearanceModel(appearance);


            if (this.getShapeDrawable(true) != null)

                this.getShapeDrawable(true).setShapeAppearanceModel(appearance);


            if (this.getRippleShape() != null)

                this.getRippleShape().setShapeAppearanceModel(appearance);

        }

    }

    /**
     * Shifts the vertical padding by the change in inset, so content keeps its place relative to
     * the inset background; for example padding top 12, old inset 6 and new inset 10 give padding
     * top 12 + 10 - 6 = 16.
     */
    public final void updateInsets(int newInsetTop, int newInsetBottom) {
        int paddingStart = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets must be read before the fields are overwritten, because the padding shift
        // needs the difference.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        // The rebuild gives the InsetDrawable the new insets; it is skipped while updatingInsets
        // is set.
        if (!this.updatingInsets) {

            this.updateBackground();
        }

        ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop + newInsetTop - oldInsetTop, paddingEnd, paddingBottom + newInsetBottom - oldInsetBottom);
    }

    /**
     * Creates fresh drawables from the current fields each time and installs them; any change made
     * only to the old drawables, and not kept in these fields, is lost.
     */
    public final void updateBackground() {
        ShapedDrawable backgroundShape = new ShapedDrawable(this.shapeAppearance);
        backgroundShape.initialize(this.button.getContext());
        DrawableCompat.setTintList(backgroundShape, this.backgroundTint);
        if (this.backgroundTintMode != null) {

            DrawableCompat.setTintMode(backgroundShape, this.backgroundTintMode);
        }
        ShapedDrawable.State backgroundState = backgroundShape.drawableState;
        backgroundState.strokeWidth = this.strokeWidth;
        backgroundShape.invalidateSelf();
        // The shape's state is reapplied only when the stroke color object differs from the one
        // already stored.
        if (backgroundState.strokeColor != this.strokeColor) {
            backgroundState.strokeColor = this.strokeColor;
            backgroundShape.onStateChange(backgroundShape.getState());
        }
        // This shape has a transparent fill and only strokes, with the same width as the
        // background's stroke; it sits beneath the background layer.
        ShapedDrawable surfaceShape = new ShapedDrawable(this.shapeAppearance);
        surfaceShape.setTint(Color.TRANSPARENT);
        int surfaceColor;
        // The surface stroke uses colorSurface when useSurfaceColor is set, and transparent
        // otherwise.
        if (this.useSurfaceColor)

            surfaceColor = ThemeColors.getColor(this.button, R.attr.colorSurface);

        else

            surfaceColor = Color.TRANSPARENT;
        ShapedDrawable.State surfaceState = surfaceShape.drawableState;
        surfaceState.strokeWidth = this.strokeWidth;
        surfaceShape.invalidateSelf();
        ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
        if (surfaceState.strokeColor != surfaceStroke) {
            surfaceState.strokeColor = surfaceStroke;
            surfaceShape.onStateChange(surfaceShape.getState());
        }
        Drawable background;
        // API 21 and later: the platform ripple takes the inset two-shape stack as its content and
        // the opaque shape as its mask, so ripples follow the shape outline.
        if (IS_LOLLIPOP) {
            this.maskDrawable = new ShapedDrawable(this.shapeAppearance);
            // Opaque white: only the mask's alpha limits where the ripple draws.
            DrawableCompat.setTint(this.maskDrawable, Color.WHITE);
            ColorStateList ripple = RippleColors.convert(this.rippleColor);
            Drawable[] layers = new Drawable[]{surfaceShape, backgroundShape};
            InsetDrawable insetLayers = new InsetDrawable(new LayerDrawable(layers), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            RippleDrawable rippleDrawable = new RippleDrawable(ripple, insetLayers, this.maskDrawable);
            background = rippleDrawable;
            // layerDrawable is the RippleDrawable itself; its layer 0 is the InsetDrawable, and
            // getShapeDrawable depends on that layout.
            this.layerDrawable = rippleDrawable;
        } else {
            // Below API 21 a CompatRippleDrawable tinted with the ripple color is a third layer
            // above the two shapes, and the whole LayerDrawable is wrapped in the insets.
            ShapedDrawable maskShape = new ShapedDrawable(this.shapeAppearance);

            CompatRippleDrawable.State rippleState = new CompatRippleDrawable.State(maskShape);
            this.maskDrawable = new CompatRippleDrawable(rippleState);
            ColorStateList ripple = RippleColors.convert(this.rippleColor);

            DrawableCompat.setTintList(this.maskDrawable, ripple);
            Drawable[] layers = new Drawable[]{surfaceShape, backgroundShape, this.maskDrawable};
            this.layerDrawable = new LayerDrawable(layers);
            background = new InsetDrawable(this.layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }

        this.button.setInternalBackground(background);
        // The lookup goes through layerDrawable, so it has to come after layerDrawable is assigned
        // above; the elevation then lands on the new background shape.
        ShapedDrawable shape = this.getShapeDrawable(false);
        if (shape != null) {

            shape.setElevation(this.elevation);
        }

    }

    /**
     * Applies the current stroke width and colors to the existing shapes without a rebuild; it
     * does nothing before updateBackground, and the surface shape is updated only when a
     * background shape exists.
     */
    public final void updateStrokeTints() {
        ShapedDrawable backgroundShape = this.getShapeDrawable(false);
        ShapedDrawable surfaceShape = this.getShapeDrawable(true);
        if (backgroundShape != null) {
            ShapedDrawable.State backgroundState = backgroundShape.drawableState;
            backgroundState.strokeWidth = this.strokeWidth;
            backgroundShape.invalidateSelf();
            if (backgroundState.strokeColor != this.strokeColor) {
                backgroundState.strokeColor = this.strokeColor;
                backgroundShape.onStateChange(backgroundShape.getState());
            }
            if (surfaceShape != null) {
                int surfaceColor;
                if (this.useSurfaceColor)

                    surfaceColor = ThemeColors.getColor(this.button, R.attr.colorSurface);

                else

                    surfaceColor = Color.TRANSPARENT;
                ShapedDrawable.State surfaceState = surfaceShape.drawableState;
                surfaceState.strokeWidth = this.strokeWidth;
                surfaceShape.invalidateSelf();
                ColorStateList surfaceStroke = ColorStateList.valueOf(surfaceColor);
                if (surfaceState.strokeColor != surfaceStroke) {
                    surfaceState.strokeColor = surfaceStroke;
                    surfaceShape.onStateChange(surfaceShape.getState());
                }
            }

        }

    }

    /**
     * Stores the color and, if the current background is the ripple type this API level builds,
     * pushes the converted color into it; otherwise only the field changes, and the next
     * updateBackground uses it.
     */
    public final void setRippleColor(ColorStateList color) {
        if (this.rippleColor != color) {
            this.rippleColor = color;
            if (IS_LOLLIPOP && this.button.getBackground() instanceof RippleDrawable) {

                ((RippleDrawable) this.button.getBackground()).setColor(RippleColors.convert(color));

            } else if (!IS_LOLLIPOP && this.button.getBackground() instanceof CompatRippleDrawable) {

                ((CompatRippleDrawable) this.button.getBackground()).setTintList(RippleColors.convert(color));

            }
        }

    }

    /**
     * Index 2 is the compat ripple layer when three layers exist below API 21; on API 21 and later
     * the RippleDrawable has two layers, content and mask, so index 1 is the mask shape. The
     * result is null with fewer than two layers or before updateBackground.
     */
    public final Shapeable getRippleShape() {
        Shapeable rippleShape;
        if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1) {

            if (this.layerDrawable.getNumberOfLayers() > 2) {

                rippleShape = (Shapeable) this.layerDrawable.getDrawable(2);

            } else {

                rippleShape = (Shapeable) this.layerDrawable.getDrawable(1);

            }
        } else {

            rippleShape = null;

        }

        return rippleShape;
    }

    // Layer 0 holds the surface shape, layer 1 the background shape.
    public final ShapedDrawable getShapeDrawable(boolean surface) {
        // On API 21 and later the shapes sit two levels down, inside the InsetDrawable at ripple
        // layer 0; below API 21 layerDrawable holds them directly.
        LayerDrawable layers = this.layerDrawable;
        ShapedDrawable shape;
        // Null before updateBackground has run; each caller checks for null before using the
        // result.
        if (layers != null && layers.getNumberOfLayers() > 0) {

            if (IS_LOLLIPOP) {

                layers = (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable();

            } else {

                layers = this.layerDrawable;

            }

            int index;
            if (surface)

                index = 0;

            else

                index = 1;


            shape = (ShapedDrawable) layers.getDrawable(index);

        } else {

            shape = null;

        }

        return shape;
    }

}
