/*
 * Lets ShapedDrawable and CompatRippleDrawable take a new ShapeAppearance.
 */
package shape;

/**
 * A drawable whose shape can be replaced.
 */
public interface Shapeable {

    void setShapeAppearanceModel(ShapeAppearance appearance);
}
