package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in CollectionUtils.
 */
public final class ListBuilders extends CollectionUtils {

    public static ArrayList mutableListOf(Iterable iterable) {
        return CollectionUtils.toMutableList(iterable);
    }
    public static ArrayList mutableListOf(Object[] elements) {
        return CollectionUtils.arrayListOf(elements);
    }
    public static List single(Object element) {
        return CollectionUtils.singletonList(element);
    }
}
