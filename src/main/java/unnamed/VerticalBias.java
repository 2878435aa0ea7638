package unnamed;

/**
 * Positions content vertically by a bias: -1 at the top, 0 centered, 1 at the bottom of the space.
 */
public final class VerticalBias implements VerticalAlignment, pj, RowAlignment {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public final int align(int size, int space) {
        return Math.round((space - size) / 2.0F * (1.0F + this.bias));
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof VerticalBias && Float.compare(((VerticalBias) other).bias, this.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Vertical(bias=" + this.bias + ')';
    }
}
