package unnamed;

import java.util.ArrayList;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in CollectionUtils.
 */
public final class ListOps extends CollectionUtils {

    public static ArrayList concat(Iterable iterable, Iterable elements) {
        return CollectionUtils.plus(iterable, elements);
    }

    public static ArrayList concat(Iterable iterable, Object element) {
        return CollectionUtils.plus(iterable, element);
    }
}
