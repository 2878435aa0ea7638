/*
 * Static helpers that build, copy, read, reshape and compare iterables, collections and lists, and
 * throw the failures those helpers report. Copies go through toMutableList, which copies a
 * Collection in one step and walks any other Iterable, so results are new lists the caller owns;
 * set results go through toMutableSet, a LinkedHashSet that keeps first-seen order. first, last
 * and random throw NoSuchElementException on empty input, while the OrNull readers answer null.
 * RANDOM and EMPTY_SENTINEL are the class's only static state; the last block forwards other names
 * to the methods above it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.Set;

/**
 * Helpers over iterables, collections and lists, in the forms the Java files call them. Unlike the
 * Kotlin originals, getOrNull takes the index before the list, and joinToString takes a mask
 * saying which of its text arguments keep their defaults.
 */
public class CollectionUtils {
    /**
     * Shared by random; seeded once, so a run's picks differ from the next run's.
     */
    private static final Random RANDOM = new Random();

    /**
     * Marks a removed slot in the sparse maps, so a removal leaves the arrays in place until they
     * are compacted. No stored value is ever this object.
     */
    public static final Object EMPTY_SENTINEL = new Object();

    // ---- building lists

    public static List emptyList() {
        return EmptyLists.INSTANCE;
    }

    /**
     * A fixed-size list over the array itself, so writes to the array show through. No elements give
     * the shared empty list.
     */
    public static List listOf(Object[] elements) {
        // set on the result writes into the array, while add and remove throw
        // UnsupportedOperationException, as Arrays.asList does.
        return elements.length > 0 ? Arrays.asList(elements) : EmptyList.INSTANCE;
    }

    /**
     * An immutable one-element list; a null element is kept as the element.
     */
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /**
     * Nulls are skipped, so {a, null, b} gives [a, b]; an all-null array gives an empty mutable
     * list.
     */
    public static ArrayList listOfNotNull(Object[] elements) {
        ArrayList result = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * The elements are copied, so later writes to the array do not show in the result, unlike
     * listOf.
     */
    public static ArrayList arrayListOf(Object[] elements) {
        return elements.length == 0 ? new ArrayList() : new ArrayList(Arrays.asList(elements));
    }

    // ---- copies

    /**
     * Always a new list, so the caller may keep it while the source changes.
     */
    public static ArrayList toList(Iterable iterable) {
        return toMutableList(iterable);
    }

    public static ArrayList toList(Object[] elements) {
        return arrayListOf(elements);
    }

    /**
     * A Collection is copied by the ArrayList constructor in one step; any other Iterable is
     * walked element by element.
     */
    public static ArrayList toMutableList(Iterable iterable) {
        if (iterable instanceof Collection) {
            return new ArrayList((Collection) iterable);
        }
        ArrayList result = new ArrayList();
        for (Object element : iterable) {
            result.add(element);
        }
        return result;
    }

    /**
     * Keeps first-seen order.
     */
    public static Set toSet(Iterable iterable) {
        return toMutableSet(iterable);
    }

    public static LinkedHashSet toMutableSet(Iterable iterable) {
        // Capacity size * 4 / 3 + 1 keeps the set from growing at the 0.75 load factor: 9 elements
        // give 12 + 1 = 13 slots, and a plain iterable is sized as if it held 12, giving 17.
        LinkedHashSet result = new LinkedHashSet(collectionSizeOrDefault(iterable, 12) * 4 / 3 + 1);
        for (Object element : iterable) {
            result.add(element);
        }
        return result;
    }

    /**
     * Same sizing as toMutableSet, but no order is kept.
     */
    public static HashSet toHashSet(Iterable iterable) {
        HashSet result = new HashSet(collectionSizeOrDefault(iterable, 12) * 4 / 3 + 1);
        for (Object element : iterable) {
            result.add(element);
        }
        return result;
    }

    /**
     * A read-only view: later changes to list show through it, and writes through it throw.
     */
    public static List unmodifiableList(List list) {
        return Collections.unmodifiableList(list);
    }

    /**
     * Each element must be a Number: a null throws NullPointerException, another type
     * ClassCastException, and fractions are cut by intValue, so 2.9 becomes 2.
     */
    public static int[] toIntArray(Collection collection) {
        int[] result = new int[collection.size()];
        int index = 0;
        for (Object element : collection) {
            result[index++] = ((Number) element).intValue();
        }
        return result;
    }

    /**
     * Same rules as toIntArray, read with longValue.
     */
    public static long[] toLongArray(Collection collection) {
        long[] result = new long[collection.size()];
        int index = 0;
        for (Object element : collection) {
            result[index++] = ((Number) element).longValue();
        }
        return result;
    }

    /**
     * Same rules as toIntArray; a long or double may lose precision in floatValue.
     */
    public static float[] toFloatArray(Collection collection) {
        float[] result = new float[collection.size()];
        int index = 0;
        for (Object element : collection) {
            result[index++] = ((Number) element).floatValue();
        }
        return result;
    }

    /**
     * Each element is unboxed, so a null element throws NullPointerException.
     */
    public static boolean[] toBooleanArray(Collection collection) {
        boolean[] result = new boolean[collection.size()];
        int index = 0;
        for (Object element : collection) {
            result[index++] = (Boolean) element;
        }
        return result;
    }

    /**
     * toArray() for collection views that have no array of their own.
     */
    public static Object[] collectionToArray(Collection collection) {
        // Sized from size() before the walk, so a collection that gains elements meanwhile
        // overruns the array with ArrayIndexOutOfBoundsException.
        Object[] result = new Object[collection.size()];
        int index = 0;
        for (Object element : collection) {
            result[index++] = element;
        }
        return result;
    }

    /**
     * toArray(array): fills the given array when it is large enough (with a null after the last
     * element when there is room), else a new array of its component type.
     */
    public static Object[] collectionToTypedArray(Collection collection, Object[] array) {
        // Example: 3 elements into a 5-slot array reuse it, fill slots 0 to 2, null slot 3 and
        // leave slot 4 as it was; into a 2-slot array a new 3-slot array of the same component
        // type is made.
        int size = collection.size();
        Object[] result = array.length >= size
                ? array
                : (Object[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size);
        int index = 0;
        for (Object element : collection) {
            result[index++] = element;
        }
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }

    /**
     * Adds every element to the destination; true when it changed.
     */
    public static boolean addAll(Collection destination, Iterable elements) {
        // A Collection goes through destination.addAll in one call; otherwise each add is tried
        // and any true marks a change, so adding only duplicates to a set answers false.
        if (elements instanceof Collection) {
            return destination.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object element : elements) {
            changed |= destination.add(element);
        }
        return changed;
    }

    /**
     * The array is wrapped as a list view, not copied, before it is added.
     */
    public static boolean addAll(Collection destination, Object[] elements) {
        return destination.addAll(Arrays.asList(elements));
    }

    /**
     * Sorts the list in place, stably.
     */
    public static void sortWith(List list, Comparator comparator) {
        // Lists of 0 or 1 element are already in order, so sort is not called for them.
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    /**
     * Removes every element the predicate accepts (answers Boolean.TRUE for); true when any went.
     */
    public static boolean removeAll(Iterable iterable, Command predicate) {
        // Removal goes through the iterator's remove, so the iterable must support it; a predicate
        // answer that is null throws NullPointerException, and one that is not a Boolean throws
        // ClassCastException.
        boolean removed = false;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            if ((Boolean) predicate.invoke(iterator.next())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static void clear(Collection collection) {
        collection.clear();
    }

    // ---- reading

    /**
     * Null when the index is outside the list, so callers can look up by a stored index that may
     * be stale.
     */
    public static <T> T getOrNull(int index, List<T> list) {
        // Example: index 3 or -1 on a 3-element list gives null; a stored null inside the range
        // also gives null, so null alone does not prove the index was stale.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * No bounds check of its own: an index outside the list throws from list.get.
     */
    public static <T> T elementAt(int index, List<T> list) {
        return list.get(index);
    }

    public static <T> T first(Iterable<T> iterable) {
        // A List is read by index, any other iterable through its iterator; both throw
        // NoSuchElementException when empty, with a message naming which case it was.
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            return list.get(0);
        }
        Iterator<T> iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    /**
     * Unlike first, empty input gives null, which cannot be told apart from a stored null first
     * element.
     */
    public static <T> T firstOrNull(Iterable<T> iterable) {
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            return list.isEmpty() ? null : list.get(0);
        }
        Iterator<T> iterator = iterable.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static <T> T last(Iterable<T> iterable) {
        // A List is read at size - 1 directly; other iterables are walked to the end, one step per
        // element.
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            return list.get(list.size() - 1);
        }
        Iterator<T> iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        T last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }

    public static <T> T lastOrNull(Iterable<T> iterable) {
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            return list.isEmpty() ? null : list.get(list.size() - 1);
        }
        // Starts at null, so an empty iterable gives null.
        T last = null;
        for (T element : iterable) {
            last = element;
        }
        return last;
    }

    /**
     * The size of a collection, or the given guess for a plain iterable; used to size new lists.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        // Example: a 5-element ArrayList gives 5, while a plain Iterable with default 12 gives 12
        // whatever it really holds, so for those the size is only a guess.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static boolean contains(Iterable iterable, Object element) {
        // A Collection answers with its own contains; other iterables compare item by item with
        // areEqual, so null matches null.
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        for (Object item : iterable) {
            if (areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }

    public static <T> T random(Collection<T> collection) {
        // Checked first because nextInt(0) would throw IllegalArgumentException instead.
        if (collection.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        // index lies in [0, size): a List jumps to it, while other collections step the iterator
        // index times and take the next, so index 2 skips two elements.
        int index = RANDOM.nextInt(collection.size());
        if (collection instanceof List) {
            return ((List<T>) collection).get(index);
        }
        Iterator<T> iterator = collection.iterator();
        for (int i = 0; i < index; i++) {
            iterator.next();
        }
        return iterator.next();
    }

    public static int sumOfInt(Iterable iterable) {
        // An int sum wraps on overflow, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE; each
        // element must be a Number.
        int sum = 0;
        for (Object element : iterable) {
            sum += ((Number) element).intValue();
        }
        return sum;
    }

    public static Comparable minOrNull(Iterable iterable) {
        Comparable min = null;
        for (Object element : iterable) {
            // Strict less-than keeps the first of equal minima; an empty iterable gives null, and
            // a null element met after min is set throws NullPointerException.
            if (min == null || ((Comparable) element).compareTo(min) < 0) {
                min = (Comparable) element;
            }
        }
        return min;
    }

    public static Comparable maxOrNull(Iterable iterable) {
        Comparable max = null;
        for (Object element : iterable) {
            // Strict greater-than keeps the first of equal maxima; the same empty and null rules
            // as minOrNull hold.
            if (max == null || ((Comparable) element).compareTo(max) > 0) {
                max = (Comparable) element;
            }
        }
        return max;
    }

    /**
     * The first of the smallest elements by the comparator, or null when there are none.
     */
    public static <T> T minWithOrNull(Iterable<T> iterable, Comparator comparator) {
        Iterator<T> iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        T min = iterator.next();
        while (iterator.hasNext()) {
            T element = iterator.next();
            // Replaced only when the current one compares strictly greater, so ties keep the
            // earlier element.
            if (comparator.compare(min, element) > 0) {
                min = element;
            }
        }
        return min;
    }

    /**
     * The first of the largest elements by the comparator, or null when there are none.
     */
    public static <T> T maxWithOrNull(Iterable<T> iterable, Comparator comparator) {
        Iterator<T> iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        T max = iterator.next();
        while (iterator.hasNext()) {
            T element = iterator.next();
            // Replaced only when the current one compares strictly smaller, so ties keep the
            // earlier element.
            if (comparator.compare(max, element) < 0) {
                max = element;
            }
        }
        return max;
    }

    /**
     * Initial capacity for a hash map or set that is to hold expectedSize entries without
     * growing at the default load factor.
     */
    public static int mapCapacity(int expectedSize) {
        // Negative sizes pass through unchanged, and sizes 0 to 2 get size + 1.
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // Below 2^30 the size is divided by 0.75 plus 1: 12 gives 17, 100 gives 134; anything
        // larger gives Integer.MAX_VALUE.
        if (expectedSize < 1 << 30) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    // ---- new lists from old

    public static List take(Iterable iterable, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        // The initial capacity is the smaller of count and the known size, so a huge count on a
        // short list reserves only the list's size.
        ArrayList result = new ArrayList(Math.min(count, collectionSizeOrDefault(iterable, count)));
        // Returns before the loop because its size check runs only after an add, so with count 0
        // it would never stop.
        if (count == 0) {
            return result;
        }
        for (Object element : iterable) {
            result.add(element);
            // Stops as soon as count elements are held: take 2 of [a, b, c] stops after b.
            if (result.size() == count) {
                break;
            }
        }
        return result;
    }

    public static List drop(Iterable iterable, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        ArrayList result = new ArrayList();
        int index = 0;
        for (Object element : iterable) {
            // index counts every element, so count 2 on [a, b, c, d] keeps [c, d]; a count above
            // the size gives an empty list.
            if (index++ >= count) {
                result.add(element);
            }
        }
        return result;
    }

    public static List takeLast(List list, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        int size = list.size();
        // The start clamps at 0, so count 5 on a 3-element list copies all 3; the subList view is
        // copied, so the result does not follow later changes to list.
        return new ArrayList(list.subList(Math.max(size - count, 0), size));
    }

    public static ArrayList plus(Iterable iterable, Iterable elements) {
        // The first argument is copied, so neither argument is changed.
        ArrayList result = toMutableList(iterable);
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }

    public static ArrayList plus(Iterable iterable, Object element) {
        // The overload is chosen by the argument's declared type: an Iterable passed as Object is
        // added whole, one typed as Iterable is spread.
        return plusElement(iterable, element);
    }

    /**
     * Adds the value as one element even when it is itself a collection.
     */
    public static ArrayList plusElement(Iterable iterable, Object element) {
        ArrayList result = toMutableList(iterable);
        result.add(element);
        return result;
    }

    /**
     * A stable sort into a new list; the source is left as it was.
     */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        ArrayList result = toMutableList(iterable);
        Collections.sort(result, comparator);
        return result;
    }

    /**
     * Natural order; every element must be Comparable and not null, else the sort throws.
     */
    public static List sorted(Iterable iterable) {
        ArrayList result = toMutableList(iterable);
        Collections.sort(result);
        return result;
    }

    /**
     * A reversed copy; the source order is untouched.
     */
    public static List reversed(Iterable iterable) {
        ArrayList result = toMutableList(iterable);
        Collections.reverse(result);
        return result;
    }

    /**
     * Goes through a LinkedHashSet, so each value stays where it first appeared: [b, a, b, c]
     * gives [b, a, c].
     */
    public static List distinct(Iterable iterable) {
        return toMutableList(toMutableSet(iterable));
    }

    public static ArrayList filterNotNull(Iterable iterable) {
        ArrayList result = new ArrayList();
        for (Object element : iterable) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Lists of size elements each; the last may be shorter.
     */
    public static ArrayList chunked(Iterable iterable, int size) {
        // Example: [a, b, c, d, e] with size 2 gives [[a, b], [c, d], [e]].
        if (size <= 0) {
            throw new IllegalArgumentException("size " + size + " must be greater than zero.");
        }
        ArrayList result = new ArrayList();
        ArrayList chunk = null;
        for (Object element : iterable) {
            // A chunk starts only when an element arrives, so input of an exact multiple ends with
            // no empty chunk.
            if (chunk == null) {
                chunk = new ArrayList(size);
            }
            chunk.add(element);
            if (chunk.size() == size) {
                result.add(chunk);
                chunk = null;
            }
        }
        if (chunk != null) {
            result.add(chunk);
        }
        return result;
    }

    public static ArrayList flatten(Iterable iterables) {
        ArrayList result = new ArrayList();
        for (Object inner : iterables) {
            // Each outer element must itself be Iterable, else ClassCastException.
            for (Object element : (Iterable) inner) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * The first's elements, then the second's not already present, in that order.
     */
    public static Set union(Iterable iterable, Iterable other) {
        LinkedHashSet result = toMutableSet(iterable);
        for (Object element : other) {
            result.add(element);
        }
        return result;
    }

    /**
     * The first's elements that the second also holds, in the first's order.
     */
    public static Set intersect(Iterable iterable, Iterable other) {
        LinkedHashSet result = toMutableSet(iterable);
        // retainAll needs a Collection, so a plain Iterable is turned into a set first; [a, b, c]
        // with [c, a] gives [a, c].
        result.retainAll(other instanceof Collection ? (Collection) other : toMutableSet(other));
        return result;
    }

    /**
     * Bits of mask say which text arguments are left at their defaults: 1 separator (", "), 2
     * prefix, 4 postfix (both ""), 32 transform (elements as their own text).
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Command transform, int mask) {
        // Example: mask 7 over [1, 'x', null] with no transform gives "1, x, null".
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        int count = 0;
        for (Object element : iterable) {
            // The separator goes before every element but the first, so none trails.
            if (++count > 1) {
                builder.append(separator);
            }
            if (transform != null) {
                // transform must answer a CharSequence; a null answer is appended as "null".
                builder.append((CharSequence) transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                builder.append((CharSequence) element);
            } else if (element instanceof Character) {
                builder.append(((Character) element).charValue());
            } else {
                builder.append(element.toString());
            }
        }
        builder.append(postfix);
        return builder.toString();
    }

    // ---- comparing

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; otherwise first's equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean areEqual(float first, float second) {
        // Primitive comparison: NaN never equals NaN, and 0.0f equals -0.0f.
        return first == second;
    }

    /**
     * Compares the float values; a null second never matches.
     */
    public static boolean areEqual(float first, Float second) {
        return second != null && first == second.floatValue();
    }

    /**
     * Nulls sort before every value.
     */
    public static int compareValues(Comparable first, Comparable second) {
        // The same reference, including two nulls, gives 0 without calling compareTo.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static int compare(int first, int second) {
        // Integer.compare orders values of opposite sign correctly where first - second would
        // overflow.
        return Integer.compare(first, second);
    }

    // ---- failures the helpers above and their callers report

    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Attaches second to first unless they are the same throwable, which addSuppressed refuses.
     */
    public static void addSuppressed(Throwable first, Throwable second) {
        // addSuppressed would throw IllegalArgumentException for self-suppression, and throws
        // NullPointerException when second is null.
        if (first != second) {
            first.addSuppressed(second);
        }
    }

    // Other names the callers use for the methods above.

    public static <T> T bestOrNull(Iterable<T> iterable, Comparator comparator) {
        // bestOrNull, minOf, minWith and selectBest all give the smallest element by the
        // comparator, or null on empty input.
        return CollectionUtils.minWithOrNull(iterable, comparator);
    }

    public static ArrayList concat(Iterable iterable, Iterable elements) {
        return CollectionUtils.plus(iterable, elements);
    }

    public static ArrayList concat(Iterable iterable, Object element) {
        return CollectionUtils.plus(iterable, element);
    }

    public static <T> T elementOrNull(Iterable<T> iterable) {
        return CollectionUtils.firstOrNull(iterable);
    }

    public static boolean equal(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    public static boolean equal(float first, Float second) {
        return CollectionUtils.areEqual(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    public static boolean equalsSafe(float first, Float second) {
        return CollectionUtils.areEqual(first, second);
    }

    /**
     * findByIndex, getAt and getOrNullAt keep getOrNull's index-first argument order and its null
     * for a stale index.
     */
    public static <T> T findByIndex(int index, List<T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    public static <T> T getAt(int index, List<T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    public static <T> T getOrNullAt(int index, List<T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    public static boolean isEqual(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    public static boolean isEqual(float first, Float second) {
        return CollectionUtils.areEqual(first, second);
    }

    public static boolean isSame(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    public static boolean isSame(float first, Float second) {
        return CollectionUtils.areEqual(first, second);
    }

    public static ArrayList mergeLists(Iterable iterable, Iterable elements) {
        return CollectionUtils.plus(iterable, elements);
    }

    public static ArrayList mergeLists(Iterable iterable, Object element) {
        return CollectionUtils.plus(iterable, element);
    }

    public static <T> T minOf(Iterable<T> iterable, Comparator comparator) {
        return CollectionUtils.minWithOrNull(iterable, comparator);
    }

    public static <T> T minWith(Iterable<T> iterable, Comparator comparator) {
        return CollectionUtils.minWithOrNull(iterable, comparator);
    }

    /**
     * pickRandom and randomOf throw on an empty collection, as random does.
     */
    public static <T> T pickRandom(Collection<T> collection) {
        return CollectionUtils.random(collection);
    }

    public static <T> T randomOf(Collection<T> collection) {
        return CollectionUtils.random(collection);
    }

    public static boolean sameOrEqual(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    public static boolean sameOrEqual(float first, Float second) {
        return CollectionUtils.areEqual(first, second);
    }

    public static <T> T selectBest(Iterable<T> iterable, Comparator comparator) {
        return CollectionUtils.minWithOrNull(iterable, comparator);
    }

    public static Set setOf(Object... elements) {
        return SetUtils.setOf(elements);
    }

    public static int sizeOr(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * A new list, so later changes to the source do not show in it.
     */
    public static ArrayList snapshot(Iterable iterable) {
        return CollectionUtils.toMutableList(iterable);
    }

    public static List sortedCopy(Iterable iterable) {
        return CollectionUtils.sorted(iterable);
    }

    /** Backgrounds.background under the name the settings kit calls. */
    public static final Modifier background(UiModifier modifier, long color, Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }

    /**
     * Backgrounds.background under the name the board panel calls while its map loads (a page
     * coloured fill, IconSet.error in Geometry.errorIcon's rectangle).
     */
    public static final Modifier withIcon(UiModifier modifier, long color, Shape shape) {
        // Same call as background above, with color and shape passed through unchanged.
        return Backgrounds.background(modifier, color, shape);
    }
}
