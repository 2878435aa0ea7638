/*
 * Wraps one long that packs two float coordinates; equality and hashing use only that long.
 */
package unnamed;

public final class TransformOrigin {
    public static final int NO_FLAGS;
    public static final long CENTER;
    public final long packedValue;

    static {
        NO_FLAGS = 0;
        // The high 32 bits hold one 0.5f's raw bits and the low 32 bits the other; the mask stops
        // the int's sign extension from overwriting the high half.
        CENTER = (long) Float.floatToRawIntBits(0.5f) << 32 | Float.floatToRawIntBits(0.5f) & 0xffffffffL;
    }

    public TransformOrigin(long j) {
        this.packedValue = j;
    }

    /**
     * Prints the raw long, not the decoded floats.
     */
    public static String toString_impl(long j) {
        return "TransformOrigin(packedValue=" + j + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransformOrigin) {
            return this.packedValue == ((TransformOrigin) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toString_impl(this.packedValue);
    }
}
