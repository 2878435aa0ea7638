/*
 * Packs two floats into one long, so an offset can be passed around without an object, and boxes
 * such a long only where an object is needed. of builds the long, and x and y read its halves
 * back. plus and its two aliases add the offsets coordinate by coordinate: they unpack, add the
 * floats and repack. format and toString check isSpecified before printing.
 */
package unnamed;

/**
 * An offset boxed with its packed value (x and y as float bits, x in the high 32), and the offset
 * arithmetic that callers do on packed offsets. Both coordinates NaN is the unspecified offset.
 */
public final class Selection {
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    public final long value;

    public Selection(long value) {
        this.value = value;
    }

    public static final float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static final float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    /**
     * The y bits are masked to 32 bits before the OR. Without the mask, a negative y would
     * sign-extend and set every bit of x's half.
     */
    public static final long of(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static final long plus(long offset, long other) {
        return of(x(offset) + x(other), y(offset) + y(other));
    }

    public static final long addOffset(long offset, long other) {
        return plus(offset, other);
    }

    public static final long shifted(long offset, long other) {
        return plus(offset, other);
    }

    public static final boolean equal(long offset, long other) {
        return offset == other;
    }

    public static final boolean equalsPacked(long offset, long other) {
        return offset == other;
    }

    public static final boolean isSpecified(long offset) {
        // The mask clears the sign bit of each half, so the unspecified pattern is recognised
        // whatever signs its two NaNs carry.
        return (offset & 0x7FFFFFFF7FFFFFFFL) != UNSPECIFIED;
    }

    /**
     * "Offset(x, y)" with one decimal, or "Offset.Unspecified".
     */
    public static final String format(long offset) {
        if (!isSpecified(offset)) {
            return "Offset.Unspecified";
        }
        return "Offset(" + oneDecimal(x(offset)) + ", " + oneDecimal(y(offset)) + ")";
    }

    private static String oneDecimal(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Rounds through double: 3.14f becomes 31.4, rounds to 31, and prints as 3.1. NaN and
        // infinities skip this and print as Java spells them.
        return String.valueOf(Math.round(value * 10.0) / 10.0);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Selection && this.value == ((Selection) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return format(this.value);
    }
}
