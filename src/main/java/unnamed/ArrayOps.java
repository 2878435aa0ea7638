package unnamed;

import java.util.List;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in ArrayUtils.
 */
public final class ArrayOps extends ArrayUtils {

    public static List asList(Object element) {
        return ArrayUtils.listOf(element);
    }

    public static List asList(int[] array) {
        return ArrayUtils.listOf(array);
    }

    public static List asList(Object[] elements) {
        return ArrayUtils.listOf(elements);
    }
}
