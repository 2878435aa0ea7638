package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List helpers under the short name some screens call; each is the CollectionUtils helper of the
 * same meaning.
 */
public final class ao {
    private ao() {
    }

    /** The element at index, or null when index lies outside the list. */
    public static Object b1(int index, List list) {
        return CollectionUtils.getOrNull(index, list);
    }

    public static Object a1(List list) {
        return CollectionUtils.firstOrNull(list);
    }

    public static Object f1(List list) {
        return CollectionUtils.last(list);
    }

    public static List o1(int count, List list) {
        return CollectionUtils.take(list, count);
    }

    public static ArrayList j1(Collection collection, Iterable elements) {
        return CollectionUtils.plus(collection, elements);
    }

    public static ArrayList v1(Iterable iterable) {
        return CollectionUtils.toList(iterable);
    }

    public static String e1(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Command transform, int mask) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
