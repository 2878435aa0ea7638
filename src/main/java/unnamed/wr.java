package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * List helpers under the short name the save code uses; each is the CollectionUtils helper of the
 * same meaning.
 */
public final class wr {
    private wr() {
    }

    // The first element; an empty list or iterable throws NoSuchElementException.
    public static Object u0(Iterable iterable) {
        return CollectionUtils.first(iterable);
    }

    // The first count elements, or all of them when there are fewer.
    public static List M0(Iterable iterable, int count) {
        return CollectionUtils.take(iterable, count);
    }

    /**
     * The elements as text. Bits of mask leave the arguments at their defaults: 1 separator
     * (", "), 2 prefix, 4 postfix (both ""), 32 transform (each element as its own text).
     */
    public static String z0(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Command transform, int mask) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    // The numbers unboxed into a new array, in the collection's order.
    public static int[] R0(Collection collection) {
        return CollectionUtils.toIntArray(collection);
    }

    // A new list sorted by natural order; the writer sorts keys so equal games save alike.
    public static List J0(Iterable iterable) {
        return CollectionUtils.sorted(iterable);
    }

    // The element at index, or null when the index is outside the list.
    public static Object w0(int index, List list) {
        return CollectionUtils.getOrNull(index, list);
    }

    // Whether the iterable holds element (by equals).
    public static boolean p0(Iterable iterable, Object element) {
        return CollectionUtils.contains(iterable, element);
    }

    // A new list of the elements of collection followed by those of elements.
    public static ArrayList G0(Collection collection, Iterable elements) {
        return CollectionUtils.plus(collection, elements);
    }

    // A stable sort into a new list; the source is left as it was.
    public static List K0(Iterable iterable, Comparator comparator) {
        return CollectionUtils.sortedWith(iterable, comparator);
    }
}
