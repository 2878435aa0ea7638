package unnamed;

/**
 * Object helpers under the name these callers use: null-safe equality (Equality), ordering of
 * comparable values, and the failure of reading an unset late property.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object first, Object second) {
        return Equality.equal(first, second);
    }

    /**
     * Orders by the values' own order; null comes before any value.
     */
    public static int compare(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
