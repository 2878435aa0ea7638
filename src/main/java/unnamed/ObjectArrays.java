package unnamed;

/**
 * Helpers over object arrays.
 */
public final class ObjectArrays extends ArrayUtils {
    /**
     * Shared zero-length array, for maps that have no storage yet.
     */
    public static final Object[] EMPTY = new Object[0];
}
