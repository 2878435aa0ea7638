package unnamed;

/**
 * A float rectangle by its four edges under the name most layout and text code uses; Bounds2
 * holds the edges and sizes.
 */
public class Rect2 extends Bounds2 {
    public static final Rect2 ZERO = new Rect2(0.0F, 0.0F, 0.0F, 0.0F);
    public static final Rect2 EMPTY = ZERO;

    public Rect2(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    /** Whether the two share any area; rectangles that only touch at an edge do not overlap. */
    public final boolean overlaps(Bounds2 other) {
        return this.right > other.left && other.right > this.left && this.bottom > other.top && other.bottom > this.top;
    }
}
