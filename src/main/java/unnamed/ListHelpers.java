package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in CollectionUtils.
 */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static List sortedBy(Iterable iterable, Comparator comparator) {
        return CollectionUtils.sortedWith(iterable, comparator);
    }

    /** getOrNull typed by where the element goes: the world's lists are raw. */
    @SuppressWarnings("unchecked")
    public static <T> T getOrNull(int index, List list) {
        return (T) CollectionUtils.getOrNull(index, list);
    }

    public static <T> T last(Iterable<T> iterable) {
        return CollectionUtils.last(iterable);
    }

    public static int[] toIntArray(Collection collection) {
        return CollectionUtils.toIntArray(collection);
    }

    public static long[] toPrimitiveLongs(Collection collection) {
        return CollectionUtils.toLongArray(collection);
    }

    public static List sorted(Iterable iterable) {
        return CollectionUtils.sorted(iterable);
    }
}
