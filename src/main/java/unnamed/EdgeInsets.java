/*
 * Per-edge pixel insets as an immutable value: the of factory hands back the one shared NONE for
 * all zeros, and equals and hashCode compare the four edges in order.
 */
package unnamed;

/**
 * Insets in pixels, one width per edge of a window or view.
 */
public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * All four zero gives the shared NONE.
     */
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // Any nonzero edge, negative ones included, skips this branch and gets a fresh instance.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EdgeInsets)) {
            return false;
        }
        EdgeInsets other = (EdgeInsets) o;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the edges in with factor 31, so (1, 0, 0, 0) hashes to 29791 and (0, 1, 0, 0) to
        // 961; large values just wrap.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
