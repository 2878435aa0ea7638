/*
 * Horizontal alignment driven by a bias, where -1 gives zero offset and 1 gives the full free
 * space in left-to-right layout; other directions mirror the bias. Equality and hashing use only
 * the bias.
 */
package unnamed;

public final class HorizontalBias2 implements HorizontalAlign, oj {
    public final float bias;

    public HorizontalBias2(float f) {
        this.bias = f;
    }

    @Override
    public final int align(int size, int space, LayoutDirection layoutDirection) {
        float f2;
        float f = bias;
        if (layoutDirection != LayoutDirection.Ltr) {
            f *= -1.0f;
        }
        f2 = f;
        // Offset is half the free space times (1 + bias). For example, size 20, space 100 and bias
        // 0.5 give 40 × 1.5 = 60.
        return Math.round(((float)(space - size) / 2.0f) * (1.0f + f2));
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalBias2)) {
            return false;
        }
        if (Float.compare(bias, ((HorizontalBias2)other).bias) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(bias);
    }

    public final String toString() {
        return "Horizontal(bias=" + bias + ")";
    }
}
