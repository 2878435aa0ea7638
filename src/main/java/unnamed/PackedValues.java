package unnamed;

/**
 * Helpers for values packed into a long (a size: width high, height low).
 */
public abstract class PackedValues {
    /**
     * Two packed values are equal when all their bits are.
     */
    public static boolean isEqual(long first, long second) {
        return first == second;
    }
}
