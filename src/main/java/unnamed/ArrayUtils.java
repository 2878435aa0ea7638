/*
 * Answers questions about arrays and turns them into lists, from searches and end reads to copies
 * and concatenation; every method is static and none keeps state, and the second half repeats the
 * first under further names. Empty input follows one rule throughout: first and last throw
 * NoSuchElementException, while the OrNull forms return null. The object and Iterable forms lean
 * on inherited CollectionUtils members (areEqual, singletonList, listOfNotNull and the Iterable
 * overloads of plus, toList, first, last and contains), which calls through this class reach
 * because it extends CollectionUtils.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Helpers over arrays. It extends CollectionUtils so that a call through this name also reaches
 * the list forms (listOf, toList, singletonList ...) when it is given a list or an object array.
 */
public class ArrayUtils extends CollectionUtils {

    // ---- searching

    public static boolean contains(int[] array, int value) {
        // Reuses indexOf, so the scan stops at the first match; an empty array gives -1 and so
        // false.
        return indexOf(array, value) >= 0;
    }

    /**
     * The long form scans directly instead of going through an index search, returning at the
     * first equal element.
     */
    public static boolean contains(long[] array, long value) {
        for (long element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(Object[] array, Object value) {
        // Matches through the inherited areEqual rather than ==, the same test indexOf applies to
        // each slot.
        return indexOf(array, value) >= 0;
    }

    /**
     * Returns the lowest matching index, or -1 when absent; for {4, 7, 7} and 7 the loop stops at
     * i = 1 and never reaches the second 7.
     */
    public static int indexOf(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOf(Object[] array, Object value) {
        for (int i = 0; i < array.length; i++) {
            if (areEqual(array[i], value)) {
                return i;
            }
        }
        return -1;
    }

    // ---- reading

    public static int first(int[] array) {
        // The explicit check turns an empty array into NoSuchElementException with a message,
        // rather than the ArrayIndexOutOfBoundsException that array[0] would raise.
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    public static long first(long[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    public static <T> T first(T[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    public static int last(int[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // length - 1 is the last slot; for {3, 8, 5} that is index 2 and the result 5.
        return array[array.length - 1];
    }

    public static long last(long[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[array.length - 1];
    }

    public static float last(float[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[array.length - 1];
    }

    public static <T> T last(T[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[array.length - 1];
    }

    /**
     * Boxes the first value, so a caller can tell an empty array (null) from one that starts with
     * 0 (Integer 0).
     */
    public static Integer firstOrNull(int[] array) {
        return array.length == 0 ? null : Integer.valueOf(array[0]);
    }

    /**
     * A null from the object forms can mean either an empty array or a null element at that end.
     */
    public static <T> T firstOrNull(T[] array) {
        return array.length == 0 ? null : array[0];
    }

    public static Integer lastOrNull(int[] array) {
        return array.length == 0 ? null : Integer.valueOf(array[array.length - 1]);
    }

    public static <T> T lastOrNull(T[] array) {
        return array.length == 0 ? null : array[array.length - 1];
    }

    /**
     * Null when the index is outside the array.
     */
    public static Integer getOrNull(int[] array, int index) {
        // Both bounds are checked, so -1 and length both give null; for a three-element array,
        // index 2 returns the last value and index 3 returns null without throwing.
        return index >= 0 && index < array.length ? Integer.valueOf(array[index]) : null;
    }

    public static <T> T getOrNull(T[] array, int index) {
        return index >= 0 && index < array.length ? array[index] : null;
    }

    /**
     * The same with the index first, as the list form takes it.
     */
    public static <T> T getOrNull(int index, T[] array) {
        // Swaps the arguments and forwards, so both orders behave the same.
        return getOrNull(array, index);
    }

    /**
     * The valid indices of the array, 0 to length - 1.
     */
    public static IntRange indices(int[] array) {
        // The range is built with bounds 0 and length - 1; for an empty array those are 0 and -1.
        return new IntRange(0, array.length - 1);
    }

    public static IntRange indices(long[] array) {
        return new IntRange(0, array.length - 1);
    }

    public static IntRange indices(Object[] array) {
        return new IntRange(0, array.length - 1);
    }

    /**
     * -1 for an empty array, the same value indexOf uses for not found, so a caller must check
     * length before indexing with it.
     */
    public static int lastIndex(int[] array) {
        return array.length - 1;
    }

    public static int lastIndex(long[] array) {
        return array.length - 1;
    }

    public static int lastIndex(Object[] array) {
        return array.length - 1;
    }

    /**
     * int addition wraps silently on overflow: {Integer.MAX_VALUE, 1} sums to Integer.MIN_VALUE;
     * an empty array sums to 0.
     */
    public static int sum(int[] array) {
        int sum = 0;
        for (int element : array) {
            sum += element;
        }
        return sum;
    }

    /**
     * Starts from array[0] rather than from 0, so an all-negative array such as {-5, -2, -9} gives
     * -2; an empty array gives null.
     */
    public static Integer maxOrNull(int[] array) {
        if (array.length == 0) {
            return null;
        }
        int max = array[0];
        for (int i = 1; i < array.length; i++) {
            max = Math.max(max, array[i]);
        }
        return max;
    }

    // ---- lists from arrays

    public static List listOf(Object element) {
        return singletonList(element);
    }

    /**
     * The values boxed into a new list; later writes to the array do not show through.
     */
    public static List listOf(int[] array) {
        // The returned ArrayList is separate from the array in both directions: adding to or
        // removing from it leaves the array's length and values alone.
        return toList(array);
    }

    public static ArrayList toList(int[] array) {
        // Sizing the list to the array length up front means adding every element never has to
        // grow its backing storage; each int is autoboxed to an Integer as it goes in.
        ArrayList result = new ArrayList(array.length);
        for (int element : array) {
            result.add(element);
        }
        return result;
    }

    public static ArrayList toList(long[] array) {
        ArrayList result = new ArrayList(array.length);
        // Each long becomes a Long, so the list's contains with an Integer argument finds nothing;
        // callers must compare with Long values.
        for (long element : array) {
            result.add(element);
        }
        return result;
    }

    public static ArrayList filterNotNull(Object[] array) {
        return listOfNotNull(array);
    }

    // ---- writing

    public static void fill(int[] array, int value) {
        Arrays.fill(array, value);
    }

    public static void fill(long[] array, long value) {
        Arrays.fill(array, value);
    }

    /**
     * Clears the slots from fromIndex up to, not including, toIndex, so they hold no references.
     */
    public static void clear(Object[] array, int fromIndex, int toIndex) {
        // Arrays.fill throws IllegalArgumentException when fromIndex exceeds toIndex and
        // ArrayIndexOutOfBoundsException when either index lies outside the array; equal indices
        // clear nothing.
        Arrays.fill(array, fromIndex, toIndex, null);
    }

    public static int[] plus(int[] array, int[] elements) {
        // copyOf makes the longer array with its tail zeroed, and arraycopy then writes elements
        // over that tail; for {1, 2} and {3, 4} the steps give {1, 2, 0, 0} and then {1, 2, 3, 4}.
        int[] result = Arrays.copyOf(array, array.length + elements.length);
        System.arraycopy(elements, 0, result, array.length, elements.length);
        return result;
    }

    public static int[] plus(int[] array, int element) {
        // The new array is one slot longer and the appended value goes in at the old length, so
        // {5} and 9 give {5, 9}.
        int[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = element;
        return result;
    }

    /**
     * Copies all of source into destination at destinationOffset; bit 2 of mask leaves the offset
     * at its default, 0. Works for arrays of any element type.
     */
    public static Object copyInto(Object source, Object destination, int destinationOffset, int mask) {
        // Bit 2 of mask marks destinationOffset as left out by the caller, so whatever value was
        // passed is ignored; other bits have no effect here.
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        // Array.getLength reads the length of any array, primitive or not, so one method serves
        // int[], long[] and object arrays; a destination too short raises
        // IndexOutOfBoundsException and mismatched element types raise ArrayStoreException.
        System.arraycopy(source, 0, destination, destinationOffset, java.lang.reflect.Array.getLength(source));
        return destination;
    }

    /**
     * Copies source[startIndex until endIndex] into destination at destinationOffset.
     */
    public static Object copyInto(Object source, Object destination, int destinationOffset, int startIndex, int endIndex) {
        // The count is endIndex - startIndex; for startIndex 1 and endIndex 4 three elements move,
        // and endIndex below startIndex makes arraycopy throw.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    // Other names the callers use for the methods above.

    public static List asList(Object element) {
        return ArrayUtils.listOf(element);
    }

    public static List asList(int[] array) {
        return ArrayUtils.listOf(array);
    }

    public static List asList(Object[] elements) {
        return ArrayUtils.listOf(elements);
    }

    public static ArrayList asListOf(int[] array) {
        return ArrayUtils.toList(array);
    }

    public static ArrayList asListOf(long[] array) {
        return ArrayUtils.toList(array);
    }

    public static ArrayList asListOf(Iterable iterable) {
        return ArrayUtils.toList(iterable);
    }

    public static ArrayList asListOf(Object[] elements) {
        return ArrayUtils.toList(elements);
    }

    public static void clearRange(Object[] array, int fromIndex, int toIndex) {
        ArrayUtils.clear(array, fromIndex, toIndex);
    }

    /**
     * The overloads share one name but keep their types: the long, float, double and Comparable
     * forms each forward to the RangeUtils.coerceIn of the same type.
     */
    public static int coerceInInt(int value, int minimum, int maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static long coerceInInt(long value, long minimum, long maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static float coerceInInt(float value, float minimum, float maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static double coerceInInt(double value, double minimum, double maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static Comparable coerceInInt(Comparable value, Comparable minimum, Comparable maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static int[] concat(int[] array, int[] elements) {
        return ArrayUtils.plus(array, elements);
    }

    public static int[] concat(int[] array, int element) {
        return ArrayUtils.plus(array, element);
    }

    public static ArrayList concat(Iterable iterable, Iterable elements) {
        return ArrayUtils.plus(iterable, elements);
    }

    public static ArrayList concat(Iterable iterable, Object element) {
        return ArrayUtils.plus(iterable, element);
    }

    public static boolean containsIndex(int[] array, int value) {
        return ArrayUtils.contains(array, value);
    }

    public static boolean containsIndex(long[] array, long value) {
        return ArrayUtils.contains(array, value);
    }

    public static boolean containsIndex(Object[] array, Object value) {
        return ArrayUtils.contains(array, value);
    }

    public static boolean containsIndex(Iterable iterable, Object element) {
        return ArrayUtils.contains(iterable, element);
    }

    public static boolean containsInt(int[] array, int value) {
        return ArrayUtils.contains(array, value);
    }

    public static boolean containsInt(long[] array, long value) {
        return ArrayUtils.contains(array, value);
    }

    public static boolean containsInt(Object[] array, Object value) {
        return ArrayUtils.contains(array, value);
    }

    public static boolean containsInt(Iterable iterable, Object element) {
        return ArrayUtils.contains(iterable, element);
    }

    public static boolean containsValue(int[] array, int value) {
        return ArrayUtils.contains(array, value);
    }

    public static boolean containsValue(long[] array, long value) {
        return ArrayUtils.contains(array, value);
    }

    public static boolean containsValue(Object[] array, Object value) {
        return ArrayUtils.contains(array, value);
    }

    public static boolean containsValue(Iterable iterable, Object element) {
        return ArrayUtils.contains(iterable, element);
    }

    public static Object copyRange(Object source, Object destination, int destinationOffset, int startIndex, int endIndex) {
        return ArrayUtils.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /**
     * firstOf and firstValue, like firstPacked further down, keep first's rule for empty arrays:
     * they throw NoSuchElementException rather than return null.
     */
    public static int firstOf(int[] array) {
        return ArrayUtils.first(array);
    }

    public static long firstOf(long[] array) {
        return ArrayUtils.first(array);
    }

    public static <T> T firstOf(T[] array) {
        return ArrayUtils.first(array);
    }

    public static <T> T firstOf(Iterable<T> iterable) {
        return ArrayUtils.first(iterable);
    }

    public static int firstValue(int[] array) {
        return ArrayUtils.first(array);
    }

    public static long firstValue(long[] array) {
        return ArrayUtils.first(array);
    }

    public static <T> T firstValue(T[] array) {
        return ArrayUtils.first(array);
    }

    public static <T> T firstValue(Iterable<T> iterable) {
        return ArrayUtils.first(iterable);
    }

    /**
     * lastOf and lastPacked keep last's rule as well, and among the names in this class only these
     * last-style ones take a float[].
     */
    public static int lastOf(int[] array) {
        return ArrayUtils.last(array);
    }

    public static long lastOf(long[] array) {
        return ArrayUtils.last(array);
    }

    public static float lastOf(float[] array) {
        return ArrayUtils.last(array);
    }

    public static <T> T lastOf(T[] array) {
        return ArrayUtils.last(array);
    }

    public static <T> T lastOf(Iterable<T> iterable) {
        return ArrayUtils.last(iterable);
    }

    public static List listOfAll(Object element) {
        return ArrayUtils.listOf(element);
    }

    public static List listOfAll(int[] array) {
        return ArrayUtils.listOf(array);
    }

    public static List listOfAll(Object[] elements) {
        return ArrayUtils.listOf(elements);
    }

    public static List listOfArray(Object element) {
        return ArrayUtils.listOf(element);
    }

    public static List listOfArray(int[] array) {
        return ArrayUtils.listOf(array);
    }

    public static List listOfArray(Object[] elements) {
        return ArrayUtils.listOf(elements);
    }

    /**
     * listOfOne has only the Object overload, so even an array argument goes to singletonList as
     * it is, where listOfAll or listOfArray would pick their array form for it.
     */
    public static List listOfOne(Object element) {
        return ArrayUtils.singletonList(element);
    }

    public static ArrayList newArrayList(Object[] elements) {
        return ArrayUtils.arrayListOf(elements);
    }

    public static int sumInts(int[] array) {
        return ArrayUtils.sum(array);
    }

    public static ArrayList toNonNullList(Object[] elements) {
        return ArrayUtils.listOfNotNull(elements);
    }

    public static int firstPacked(int[] array) {
        return ArrayUtils.first(array);
    }

    public static int lastPacked(int[] array) {
        return ArrayUtils.last(array);
    }

    /**
     * Copies all of source into destination at destinationOffset; bit 2 of mask leaves the offset
     * at its default, 0.
     */
    public static long[] copyLongs(long[] source, long[] destination, int destinationOffset, int mask) {
        // copyInto returns Object, so the cast restores the long[] type; the array returned is
        // destination itself, not a copy.
        return (long[]) ArrayUtils.copyInto(source, destination, destinationOffset, mask);
    }

    /**
     * Copies source from startIndex to its end into destination at destinationOffset; bits 2 and 4
     * of mask leave the offset and the start at their default, 0.
     */
    public static int[] copyInts(int[] source, int[] destination, int destinationOffset, int startIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        // For source {1, 2, 3, 4, 5}, startIndex 2 and destinationOffset 1 with mask 0, the values
        // 3, 4 and 5 land in destination[1], [2] and [3]; with mask 6 the whole source is copied
        // to the start instead.
        return (int[]) ArrayUtils.copyInto(source, destination, destinationOffset, startIndex, source.length);
    }

    /**
     * The value under key; a missing key is a fault of the caller.
     */
    public static Object getRequired(Object key, java.util.Map map) {
        // A null from get is ambiguous, so containsKey is asked only then; a key mapped to null
        // returns null instead of throwing, and a present non-null value costs one lookup.
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /**
     * A new array of array[fromIndex until toIndex]; toIndex past the end throws.
     */
    public static int[] copyRange(int fromIndex, int toIndex, int[] array) {
        // The check is needed because Arrays.copyOfRange does not throw here: it pads past the end
        // with zeros, so {1, 2, 3} with 1 and 5 would give {2, 3, 0, 0}; fromIndex above toIndex
        // still throws IllegalArgumentException from copyOfRange.
        if (toIndex > array.length) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + array.length + ").");
        }
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    // Geometry.materialize under the names the layout callers use here.
    public static final Modifier materializeModifier(Composer composer, Modifier modifier) {
        // Both forwards hand the composer and modifier to Geometry.materialize unchanged; the
        // second takes a UiModifier for callers that hold that type.
        return Geometry.materialize(composer, modifier);
    }

    public static final Modifier materialize(Composer composer, UiModifier modifier) {
        return Geometry.materialize(composer, modifier);
    }
}
