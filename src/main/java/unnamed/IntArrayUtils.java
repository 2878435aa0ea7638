package unnamed;

/**
 * The int-array helpers of ArrayUtils under the name the calendar and sort helpers call them by.
 */
public abstract class IntArrayUtils extends ArrayUtils {
}
