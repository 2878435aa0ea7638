/*
 * Static forwarders that pass their arguments unchanged to RangeUtils, CollectionUtils,
 * StateFactory and StringResources. The numeric methods come in three names for each of four
 * primitive types, all reaching the RangeUtils.coerceIn overload of the same type. coerceInRange
 * is the one method that adds logic of its own: it rejects an empty FloatRange before unpacking
 * the range's start and end. Nothing here holds state, so calls can come in any order.
 */
package unnamed;

import java.util.List;

/**
 * Range and list helpers under the name these callers use; RangeUtils and CollectionUtils do the
 * work.
 */
public final class BoardUtils2 {
    private BoardUtils2() {
    }

    /**
     * The suffixed, plain and clamp names are interchangeable. Each one hands its three arguments,
     * in the same order, to the coerceIn overload of its own type.
     */
    public static int coerceInInt(int value, int minimum, int maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static long coerceInLong(long value, long minimum, long maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static float coerceInFloat(float value, float minimum, float maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static double coerceInDouble(double value, double minimum, double maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    /**
     * Java picks the overload at compile time. A call such as coerceIn(3, 0, 10L) matches no int
     * version, so it widens to this long one, the most specific overload that fits.
     */
    public static long coerceIn(long value, long minimum, long maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static double coerceIn(double value, double minimum, double maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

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

    /**
     * value held inside range; an empty range has no value to give.
     */
    public static float coerceInRange(float value, FloatRange range) {
        // The check runs before start and end are read. An empty range therefore fails here with
        // an IllegalArgumentException that names the range, and never reaches RangeUtils.
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        return RangeUtils.coerceIn(value, range.start, range.end);
    }

    /**
     * The list is raw, so the result comes back as Object and callers must cast it themselves.
     */
    public static Object first(List list) {
        return CollectionUtils.first(list);
    }

    public static Object firstOrNull(List list) {
        return CollectionUtils.firstOrNull(list);
    }

    /**
     * All five arguments, including composer and changed, go to StateFactory in the same order.
     */
    public static ParcelableMutableState produceState(Object initialValue, Object key, ComposeFunction producer, Composer composer, int changed) {
        return StateFactory.produceState(initialValue, key, producer, composer, changed);
    }

    // The items of a string-array resource in the device's language; see StringResources.
    public static List<String> resolveStringList(StringArrayResource resource, Composer composer) {
        return StringResources.stringArrayResource(resource, composer);
    }
}
