package unnamed;

/**
 * A length in density-independent pixels, boxed; NaN stands for an unspecified length.
 * DimensionsHolder and FloatComparator extend it to give the static helpers the names some callers
 * use.
 */
public class Dp implements Comparable<Dp> {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    /**
     * Equality of two dp values by Float.compare, so NaN equals NaN and 0 differs from -0.
     */
    public static final boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    /** areEqual under the names some callers use. */
    public static final boolean valuesEqual(float first, float second) {
        return areEqual(first, second);
    }

    public static final boolean equalsTo(float first, float second) {
        return areEqual(first, second);
    }

    public static final boolean isNear(float first, float second) {
        return areEqual(first, second);
    }

    public static final int compare(float first, float second) {
        return Float.compare(first, second);
    }

    public static final String asString(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    @Override
    public final int compareTo(Dp other) {
        return Float.compare(this.value, other.value);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Dp && areEqual(this.value, ((Dp) other).value);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return asString(this.value);
    }
}
