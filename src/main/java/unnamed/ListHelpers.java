package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in CollectionUtils.
 */
public final class ListHelpers extends CollectionUtils {

    public static List sortedBy(Iterable iterable, Comparator comparator) {
        return CollectionUtils.sortedWith(iterable, comparator);
    }
}
