package unnamed;

/**
 * Equality of two values packed into longs (colors, offsets): equal when the bits are.
 */
public final class PackedEquality {
    private PackedEquality() {
    }

    public static boolean sameValue(long first, long second) {
        return first == second;
    }
}
