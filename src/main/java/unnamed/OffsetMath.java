package unnamed;

/**
 * Offset arithmetic (x in the high 32 bits, y in the low, as float bits) under the name the gesture
 * and placement code uses; Duration2 holds the arithmetic.
 */
public final class OffsetMath {
    private OffsetMath() {
    }

    public static long plus(long a, long b) {
        return Duration2.plus(a, b);
    }

    public static long minus(long a, long b) {
        return Duration2.minus(a, b);
    }

    /** The offset with both coordinates divided by divisor (a centroid of two is their sum over 2). */
    public static long divide(float divisor, long offset) {
        return Duration2.times(1.0f / divisor, offset);
    }

    /** The distance of the offset from the origin. */
    public static float length(long offset) {
        return Duration2.distance(offset);
    }

    public static float distance(long offset) {
        return Duration2.distance(offset);
    }

    /** Packed equality: the unspecified offset (both NaN) equals only itself. */
    public static boolean same(long a, long b) {
        return Duration2.isSame(a, b);
    }

    public static boolean equal(long a, long b) {
        return Duration2.isSame(a, b);
    }
}
