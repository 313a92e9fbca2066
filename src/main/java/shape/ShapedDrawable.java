/*
 * Drawable that fills and strokes a rounded-rectangle path built from its State. onStateChange
 * resolves fillColor and strokeColor from the tint lists for the current view state. Shape, bounds
 * and interpolation changes only set pathDirty; draw rebuilds the path lazily, then paints the
 * fill, with an optional shadow, and the stroke using one static Paint.
 */
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.OneLife2Care.NiceMessages.R;

/**
 * Draws its ShapeAppearance (a rounded rectangle over its bounds) filled with its tint and
 * outlined with its stroke. The interpolation scales the corners: 1 draws them in full, 0 square.
 */
public class ShapedDrawable extends Drawable implements Shapeable {

    /** One paint for all shaped drawables; they draw on the UI thread only. */
    public static final Paint sharedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final State drawableState = new State();
    /** Set when the shape, bounds or interpolation change; the next draw rebuilds the path. */
    public boolean pathDirty = true;
    public final Path path = new Path();
    /**
     * Resolved colours for the current state; both start at 0, so a first onStateChange that
     * resolves to transparent reports no change.
     */
    public int fillColor;
    public int strokeColor;
    /**
     * Extra alpha from setAlpha, 0 to 255, multiplied into both colours at draw time.
     */
    public int alpha = 255;
    public ColorFilter colorFilter;

    /** What the drawable draws; callers change it, then invalidate or call onStateChange. */
    public static final class State {
        public ShapeAppearance appearance;
        /** The fill; without a tint the shape is filled with surfaceColor. */
        public ColorStateList fillTint;
        public int surfaceColor = Color.TRANSPARENT;
        public float strokeWidth;
        public ColorStateList strokeColor;
        public float interpolation = 1f;
        public int elevation;
    }

    public ShapedDrawable(ShapeAppearance appearance) {
        drawableState.appearance = appearance;
    }

    /** An untinted shape takes the theme's colorSurface as its fill, when the theme sets one. */
    public void initialize(Context context) {
        TypedValue value = new TypedValue();
        // Only a plain colour value is taken; an unset attribute or a non-colour type leaves
        // surfaceColor transparent.
        if (context.getTheme().resolveAttribute(R.attr.colorSurface, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            drawableState.surfaceColor = value.data;
            // Colours are resolved again so an untinted fill uses the new surface colour at once.
            onStateChange(getState());
        }
    }

    /** Elevation in pixels, drawn as a shadow below the fill. */
    public void setElevation(int elevation) {
        drawableState.elevation = elevation;
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearance appearance) {
        drawableState.appearance = appearance;
        pathDirty = true;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        drawableState.fillTint = tint;
        onStateChange(getState());
    }

    @Override
    public boolean isStateful() {
        // False when neither list varies by state, for example a single-colour tint from
        // ColorStateList.valueOf.
        return (drawableState.fillTint != null && drawableState.fillTint.isStateful())
                || (drawableState.strokeColor != null && drawableState.strokeColor.isStateful());
    }

    /** Picks the fill and stroke colours for the given view state; true when either changed. */
    @Override
    public boolean onStateChange(int[] state) {
        int fill = drawableState.fillTint != null
                ? drawableState.fillTint.getColorForState(state, drawableState.surfaceColor) : drawableState.surfaceColor;
        int stroke = drawableState.strokeColor != null
                ? drawableState.strokeColor.getColorForState(state, Color.TRANSPARENT) : Color.TRANSPARENT;
        boolean changed = fill != fillColor || stroke != strokeColor;
        fillColor = fill;
        strokeColor = stroke;
        if (changed) {
            invalidateSelf();
        }
        return changed;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Only marks the path stale; it is rebuilt from the new bounds at the next draw.
        pathDirty = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (pathDirty) {
            RectF rect = new RectF(getBounds());
            // Worked example: 40 by 40 bounds, cornerSize 16 and interpolation 0.5 give radius 8;
            // a cornerSize of 50 would be capped at 20, half the shorter side.
            float radius = Math.min(drawableState.appearance.cornerSize * drawableState.interpolation,
                    Math.min(rect.width(), rect.height()) / 2f);
            path.reset();
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            pathDirty = false;
        }
        Paint paint = sharedPaint;
        // The paint is shared, so every field this draw uses is set again here and nothing from
        // another drawable carries over.
        paint.setColorFilter(colorFilter);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(withAlpha(fillColor));
        if (drawableState.elevation > 0) {
            // Shadow blur equals elevation and it is offset down by half of it; an elevation of 8
            // gives an offset of 4.
            paint.setShadowLayer(drawableState.elevation, 0, drawableState.elevation / 2f, 0x44000000);
        }
        canvas.drawPath(path, paint);
        // Cleared after the fill so the stroke, and the next drawable using the shared paint, draw
        // without a shadow.
        paint.clearShadowLayer();
        // The stroke is skipped when it has no width or a fully transparent colour.
        if (drawableState.strokeWidth > 0 && Color.alpha(strokeColor) > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(drawableState.strokeWidth);
            paint.setColor(withAlpha(strokeColor));
            canvas.drawPath(path, paint);
        }
    }

    private int withAlpha(int color) {
        // Scales the colour's alpha by the drawable's alpha and keeps its RGB; colour alpha 0x80
        // with drawable alpha 128 becomes 128 * 128 / 255 = 64.
        return (color & 0x00FFFFFF) | ((Color.alpha(color) * alpha / 255) << 24);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
