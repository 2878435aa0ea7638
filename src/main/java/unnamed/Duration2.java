package unnamed;

/**
 * A packed value boxed so it can sit in a state, a channel or a pair; mostly a pointer offset (x
 * float bits in the high 32 bits, y in the low 32). Callers read the long under three names
 * (value, packed, packedValue). The static helpers do offset arithmetic on the packed longs.
 */
public final class Duration2 {
    /** Both halves NaN: an offset that is not known (no pointer over the view). */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    public final long value;
    public final long packed;
    public final long packedValue;

    public Duration2(long value) {
        this.value = value;
        this.packed = value;
        this.packedValue = value;
    }

    private static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    private static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    /** minus under the name the press code uses. */
    public static long subtract(long a, long b) {
        return minus(a, b);
    }

    public static long times(float factor, long offset) {
        return pack(x(offset) * factor, y(offset) * factor);
    }

    /** times under the name the drag code uses. */
    public static long scale(float factor, long offset) {
        return times(factor, offset);
    }

    /** The length of the offset from the origin. */
    public static float distance(long offset) {
        float x = x(offset);
        float y = y(offset);
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float magnitude(long offset) {
        return distance(offset);
    }

    public static boolean equalsPacked(long a, long b) {
        return a == b;
    }

    public static boolean isSame(long a, long b) {
        return a == b;
    }

    /**
     * A copy of offset with one coordinate replaced by coordinate: bit 0 of keep keeps x (y becomes
     * coordinate), bit 1 keeps y (x becomes coordinate).
     */
    public static long offsetToDuration(long offset, float coordinate, int keep) {
        return pack((keep & 1) != 0 ? x(offset) : coordinate, (keep & 2) != 0 ? y(offset) : coordinate);
    }

    public static String format(long offset) {
        if ((offset & 0x7FFFFFFF7FFFFFFFL) == UNSPECIFIED) {
            return "Offset.Unspecified";
        }
        return "Offset(" + x(offset) + ", " + y(offset) + ")";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Duration2 && ((Duration2) other).value == this.value;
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
