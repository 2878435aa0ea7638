package unnamed;

/**
 * The array helpers under the name these callers use; they are in ArrayUtils.
 */
public final class ArrayTools extends ArrayUtils {
}
