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

    /** The entries that are not null, in order: the world's lists keep null where one was removed. */
    public static ArrayList copyList(Iterable iterable) {
        ArrayList list = new ArrayList();
        for (Object item : iterable) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static int sizeHint(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }
}
