package unnamed;

/**
 * Helpers over long arrays.
 */
public final class LongArrays extends ArrayUtils {
    /**
     * Shared zero-length array, for maps that have no storage yet.
     */
    public static final long[] EMPTY = new long[0];

    public static long sumLongs(long[] array) {
        long sum = 0L;
        for (long element : array) {
            sum += element;
        }
        return sum;
    }
}
