package unnamed;

/**
 * Null-safe equality, under the names the callers use; all of them compare with equals.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    public static boolean same(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    public static boolean e(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    /** Floats compare as equals does: NaN equals NaN, 0.0 differs from -0.0. */
    public static boolean floatEquals(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
