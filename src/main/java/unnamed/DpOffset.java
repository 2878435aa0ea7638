package unnamed;

/**
 * An offset with x and y in dp, packed into a single long.
 */
public final class DpOffset {
    public final long packedValue;

    public DpOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Returns "DpOffset.Unspecified" for the unspecified value, and "(x, y)" for other values.
     */
    public static String format(long packed) {
        // Bit pattern of the unspecified offset: both coordinates are NaN.
        if (packed != 9205357640488583168L) {
            // x is in the high 32 bits and y in the low 32 bits, each stored as float bits.
            return "(" + Dp.asString(Float.intBitsToFloat((int) (packed >> 32))) + ", "
                    + Dp.asString(Float.intBitsToFloat((int) (packed & 0xffffffffL))) + ")";
        }
        return "DpOffset.Unspecified";
    }

    @Override
    public boolean equals(Object other) {
        // Compares raw bits, so 0.0 and -0.0 differ, while equal NaN patterns match.
        return (other instanceof DpOffset) && this.packedValue == ((DpOffset) other).packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return format(this.packedValue);
    }
}
