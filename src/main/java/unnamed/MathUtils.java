package unnamed;

/**
 * Helpers under the name these callers use: a value held within a range (Kotlin's coerceIn) and
 * the composition's produced state.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static int clamp(int value, int minimum, int maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static double clamp(double value, double minimum, double maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static int clampInt(int value, int minimum, int maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static float clampFloat(float value, float minimum, float maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static int coerceInInt(int value, int minimum, int maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static float coerceInFloat(float value, float minimum, float maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static long coerceIn(long value, long minimum, long maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return IntRangeFactory.coerceIn(value, minimum, maximum);
    }

    /**
     * A state that starts at initialValue and that producer sets from a coroutine, restarted
     * when key changes.
     */
    public static ParcelableMutableState produceState(Object initialValue, Object key, ComposeFunction producer, Composer composer, int changed) {
        return StateFactory.produceState(initialValue, key, producer, composer, changed);
    }
}
