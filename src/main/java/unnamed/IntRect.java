/*
 * Holds an integer-pixel rectangle as four immutable edges, with width and height derived from
 * them and equality over all four.
 */
package unnamed;

/**
 * A rectangle in whole pixels, by its four edges.
 */
public final class IntRect {
    public static final IntRect ZERO = new IntRect(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IntRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The edges are not checked for order, so reversed edges give a negative size; e.g. left 10
     * and right 4 give a width of -6.
     */
    public final int getWidth() {
        return this.right - this.left;
    }

    public final int getHeight() {
        return this.bottom - this.top;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntRect)) {
            return false;
        }
        IntRect that = (IntRect) other;
        return this.left == that.left && this.top == that.top && this.right == that.right && this.bottom == that.bottom;
    }

    @Override
    public final int hashCode() {
        // Folds the four edges in the order equals compares them, with multiplier 31, so
        // rectangles that are equal share a hash.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public final String toString() {
        return "IntRect.fromLTRB(" + this.left + ", " + this.top + ", " + this.right + ", " + this.bottom + ')';
    }
}
