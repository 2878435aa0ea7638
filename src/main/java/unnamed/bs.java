package unnamed;

import java.util.Collection;

/**
 * Bulk changes of mutable collections under the short name the save code uses.
 */
public final class bs {
    private bs() {
    }

    // Adds every element to destination; true when it changed.
    public static boolean k0(Collection destination, Iterable elements) {
        return CollectionUtils.addAll(destination, elements);
    }

    // Removes every element the predicate answers true for; true when any went.
    public static boolean m0(Iterable iterable, Command predicate) {
        return CollectionUtils.removeAll(iterable, predicate);
    }
}
