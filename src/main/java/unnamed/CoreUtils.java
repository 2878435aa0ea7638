package unnamed;

/**
 * Helpers under the name these callers use: a value held within a range, the range up to an
 * exclusive end, the order of two ints, and the composition's produced state.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    /** from up to but not including to. */
    public static IntRange until(int from, int to) {
        return IntRangeFactory.until(from, to);
    }

    public static int compareInts(int first, int second) {
        return Integer.compare(first, second);
    }

    public static ParcelableMutableState produceState(Object initialValue, Object key, ComposeFunction producer, Composer composer, int changed) {
        return StateFactory.produceState(initialValue, key, producer, composer, changed);
    }
}
