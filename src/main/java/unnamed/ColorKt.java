package unnamed;

/**
 * Null-safe equality under the name these callers use (Equality).
 */
public final class ColorKt {
    private ColorKt() {
    }

    public static boolean objectsEqual(Object first, Object second) {
        return Equality.objectsEqual(first, second);
    }
}
