/*
 * Static forwarders over CollectionUtils: each method hands its arguments unchanged to one
 * CollectionUtils helper and returns that result, so several names share one helper (getOrNull,
 * first, sortedWith and others). No state is kept here. The index-taking methods take the index
 * before the list, matching the helper's own argument order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in CollectionUtils.
 */
public final class Lists extends CollectionUtils {

    public static ArrayList concat(Iterable iterable, Iterable elements) {
        return CollectionUtils.plus(iterable, elements);
    }

    public static ArrayList concat(Iterable iterable, Object element) {
        return CollectionUtils.plus(iterable, element);
    }

    /**
     * The index comes first and the list second. findMatching, firstMatch, firstOf(int, List),
     * firstOrNull and getAt all reach this same getOrNull call, so a change to getOrNull changes
     * all five.
     */
    public static <T> T findMatching(int index, List<T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    /**
     * firstElement, firstOf(Iterable) and takeFirst share CollectionUtils.first, while headOrNull
     * goes to a different helper, firstOrNull.
     */
    public static <T> T firstElement(Iterable<T> iterable) {
        return CollectionUtils.first(iterable);
    }

    public static <T> T firstMatch(int index, List<T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    public static <T> T firstOf(Iterable<T> iterable) {
        return CollectionUtils.first(iterable);
    }

    public static <T> T firstOf(int index, List<T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    public static <T> T firstOrNull(int index, List<T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    /**
     * Calls minWithOrNull rather than a sort: the result is the least element under comparator.
     */
    public static <T> T firstSorted(Iterable<T> iterable, Comparator comparator) {
        return CollectionUtils.minWithOrNull(iterable, comparator);
    }

    public static <T> T getAt(int index, List<T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    public static <T> T headOrNull(Iterable<T> iterable) {
        return CollectionUtils.firstOrNull(iterable);
    }

    public static <T> T lastElement(Iterable<T> iterable) {
        return CollectionUtils.last(iterable);
    }

    public static ArrayList mutableListOf(Iterable iterable) {
        return CollectionUtils.toMutableList(iterable);
    }

    public static List of(Object[] elements) {
        return CollectionUtils.listOf(elements);
    }

    /**
     * sorted and sortedCopy are the same sortedWith call.
     */
    public static List sorted(Iterable iterable, Comparator comparator) {
        return CollectionUtils.sortedWith(iterable, comparator);
    }

    public static List sortedCopy(Iterable iterable, Comparator comparator) {
        return CollectionUtils.sortedWith(iterable, comparator);
    }

    public static <T> T takeFirst(Iterable<T> iterable) {
        return CollectionUtils.first(iterable);
    }

    public static ArrayList toArrayList(Iterable iterable) {
        return CollectionUtils.filterNotNull(iterable);
    }

    public static List toUnmodifiable(List list) {
        return CollectionUtils.unmodifiableList(list);
    }

    /** ListUtils.toFloatArray under the name the radial gradient calls. */
    public static final float[] toFloatArray(java.util.List stops) {
        // This method forwards to ListUtils; every other method here forwards to CollectionUtils.
        return ListUtils.toFloatArray(stops);
    }
}
