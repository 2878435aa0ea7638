package unnamed;

/**
 * Number helpers under the name these callers use.
 */
public abstract class NumberUtils {
    /**
     * Negative, zero or positive as first is below, equal to or above second.
     */
    public static int compareLongs(long first, long second) {
        return Long.compare(first, second);
    }
}
