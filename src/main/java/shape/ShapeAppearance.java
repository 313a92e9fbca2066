/*
 * Immutable corner radius in pixels; ShapedDrawable caps it at half the shorter side.
 */
package shape;

/**
 * The shape of a ShapedDrawable: a rectangle whose four corners are rounded by cornerSize pixels.
 */
public final class ShapeAppearance {

    public final float cornerSize;

    public ShapeAppearance(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
