/*
 * Gives int arrays, arrays and iterables append and list helpers by passing each call straight to
 * ArrayUtils' plus or listOf, and finds an int array's smallest or largest value with its own
 * single scan. No state is kept, so the methods can be called in any order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in ArrayUtils.
 */
public final class IntArrays extends ArrayUtils {

    /**
     * Java picks the overload from the argument's static type: a second int[] is joined whole, a
     * single int becomes one more element.
     */
    public static int[] append(int[] array, int[] elements) {
        return ArrayUtils.plus(array, elements);
    }

    public static int[] append(int[] array, int element) {
        return ArrayUtils.plus(array, element);
    }

    public static ArrayList append(Iterable iterable, Iterable elements) {
        return ArrayUtils.plus(iterable, elements);
    }

    public static ArrayList append(Iterable iterable, Object element) {
        return ArrayUtils.plus(iterable, element);
    }

    public static List asList(Object element) {
        return ArrayUtils.listOf(element);
    }

    public static List asList(int[] array) {
        return ArrayUtils.listOf(array);
    }

    public static List asList(Object[] elements) {
        return ArrayUtils.listOf(elements);
    }
    /**
     * The smallest value; the array must not be empty.
     */
    public static int minOf(int[] array) {
        if (array.length == 0) {
            throw new java.util.NoSuchElementException("Array is empty.");
        }
        // Starting from the first element, the scan over {5, -2, 9} goes 5, then -2, and stays -2.
        int min = array[0];
        for (int i = 1; i < array.length; i++) {
            min = Math.min(min, array[i]);
        }
        return min;
    }

    /**
     * The largest value; the array must not be empty.
     */
    public static int maxOf(int[] array) {
        if (array.length == 0) {
            throw new java.util.NoSuchElementException("Array is empty.");
        }
        int max = array[0];
        for (int i = 1; i < array.length; i++) {
            max = Math.max(max, array[i]);
        }
        return max;
    }
}
