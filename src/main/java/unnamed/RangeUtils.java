package unnamed;

/**
 * Clamping a value into a closed range. An empty range (maximum below minimum) is the caller's
 * mistake and is reported rather than resolved either way.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw emptyRange(maximum, minimum);
        }
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    public static long coerceIn(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw emptyRange(maximum, minimum);
        }
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            throw emptyRange(maximum, minimum);
        }
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    public static double coerceIn(double value, double minimum, double maximum) {
        if (minimum > maximum) {
            throw emptyRange(maximum, minimum);
        }
        return value < minimum ? minimum : value > maximum ? maximum : value;
    }

    /**
     * For values compared by their own order, such as dimensions; a null bound is no bound.
     */
    public static Comparable coerceIn(Comparable value, Comparable minimum, Comparable maximum) {
        if (minimum != null && maximum != null) {
            if (minimum.compareTo(maximum) > 0) {
                throw emptyRange(maximum, minimum);
            }
            if (value.compareTo(minimum) < 0) {
                return minimum;
            }
            if (value.compareTo(maximum) > 0) {
                return maximum;
            }
        } else {
            if (minimum != null && value.compareTo(minimum) < 0) {
                return minimum;
            }
            if (maximum != null && value.compareTo(maximum) > 0) {
                return maximum;
            }
        }
        return value;
    }

    public static int coerceAtLeast(int value, int minimum) {
        return Math.max(value, minimum);
    }

    public static int coerceAtMost(int value, int maximum) {
        return Math.min(value, maximum);
    }

    /**
     * from up to, not including, to; empty when to is not above from.
     */
    public static IntRange until(int from, int to) {
        return to <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(from, to - 1);
    }

    /**
     * The same values taken every step apart, in the progression's own direction.
     */
    public static IntProgression step(IntProgression progression, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + '.');
        }
        return new IntProgression(progression.first, progression.last, progression.step > 0 ? step : -step);
    }

    private static IllegalArgumentException emptyRange(Object maximum, Object minimum) {
        return new IllegalArgumentException(
                "Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + '.');
    }

    // Other names the callers use for the methods above.

    public static int clamp(int value, int minimum, int maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static long clamp(long value, long minimum, long maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static double clamp(double value, double minimum, double maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static Comparable clamp(Comparable value, Comparable minimum, Comparable maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static IntRange intRangeUntil(int from, int to) {
        return RangeUtils.until(from, to);
    }
}
