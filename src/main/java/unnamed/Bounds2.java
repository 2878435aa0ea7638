/*
 * Holds a float rectangle by its edges; width and height are found by subtracting edges, so a
 * right edge left of the left edge gives a negative width. packedOrigin and packedSize pack the
 * raw bits of two floats into one long, the first in the high 32 bits. Equality uses
 * Float.compare, so NaN equals NaN while 0.0 and -0.0 differ, which agrees with Float.hashCode.
 */
package unnamed;

/**
 * A rectangle in pixels, by its four edges.
 */
public class Bounds2 {
    public static final Bounds2 zero = new Bounds2(0.0F, 0.0F, 0.0F, 0.0F);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Bounds2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    public final float getHeight() {
        return this.bottom - this.top;
    }

    /** The top left corner, packed as (x, y). */
    public final long packedOrigin() {
        // The mask stops a negative low half from sign-extending over the high bits. For example,
        // top -1.0 has raw bits 0xBF800000, which would widen to 0xFFFFFFFFBF800000 without it.
        return (long) Float.floatToRawIntBits(this.left) << 32 | Float.floatToRawIntBits(this.top) & 0xffffffffL;
    }

    /** Width and height, packed as (width, height). */
    public final long packedSize() {
        return (long) Float.floatToRawIntBits(getWidth()) << 32 | Float.floatToRawIntBits(getHeight()) & 0xffffffffL;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Bounds2)) {
            return false;
        }
        Bounds2 that = (Bounds2) other;
        return Float.compare(this.left, that.left) == 0 && Float.compare(this.top, that.top) == 0
                && Float.compare(this.right, that.right) == 0 && Float.compare(this.bottom, that.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.right)) * 31
                + Float.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        return "Rect.fromLTRB(" + this.left + ", " + this.top + ", " + this.right + ", " + this.bottom + ')';
    }
}
