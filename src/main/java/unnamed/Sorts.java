package unnamed;

import java.util.Collection;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in CollectionUtils.
 */
public final class Sorts extends CollectionUtils {

    public static boolean addAllTo(Collection destination, Iterable elements) {
        return CollectionUtils.addAll(destination, elements);
    }

    public static boolean addAllTo(Collection destination, Object[] elements) {
        return CollectionUtils.addAll(destination, elements);
    }
    public static boolean appendAll(java.util.Collection destination, Iterable elements) {
        return CollectionUtils.addAll(destination, elements);
    }
}
