package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in CollectionUtils.
 */
public final class CollectionUtil extends CollectionUtils {

    public static boolean addAllTo(Collection destination, Iterable elements) {
        return CollectionUtils.addAll(destination, elements);
    }

    public static boolean addAllTo(Collection destination, Object[] elements) {
        return CollectionUtils.addAll(destination, elements);
    }

    public static int capacityFor(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int capacityOf(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int collectionSize(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static ArrayList copyList(Iterable iterable) {
        return CollectionUtils.toMutableList(iterable);
    }

    public static int sizeHint(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }
}
