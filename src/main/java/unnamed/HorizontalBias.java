/*
 * Maps a bias to an offset within free horizontal space, with equality and hashing both following
 * Float's own rules for the bias.
 */
package unnamed;

public final class HorizontalBias implements HorizontalAlign {

    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public final int align(int i, int j, LayoutDirection layout) {
        // The offset is half the free space (j - i) scaled by 1 + bias, then rounded, and the
        // layout direction is not used. For example, with i=100 and j=300, a bias of -1 gives 0, a
        // bias of 0 gives 100, and a bias of 1 gives 200.
        return Math.round((j - i) / 2.0f * (1.0f + this.bias));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HorizontalBias)) {
            return false;
        }
        HorizontalBias other = (HorizontalBias) o;
        // Float.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals
        // in line with Float.hashCode.
        return Float.compare(this.bias, other.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.bias + ")";
    }
}
