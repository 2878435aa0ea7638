package unnamed;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in ArrayUtils.
 */
public final class ArrayEnds extends ArrayUtils {
}
