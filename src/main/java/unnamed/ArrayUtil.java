/*
 * Holds more names for ArrayUtils helpers; every method here is a one-line forward, so results,
 * copying and exceptions follow the method it calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in ArrayUtils.
 */
public final class ArrayUtil extends ArrayUtils {

    /**
     * Both int forms return a new array and leave their inputs as they were; for example {1, 2}
     * with {3} gives {1, 2, 3}, and a single 3 appended to {1, 2} gives the same.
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

    public static List asIterable(Object element) {
        return ArrayUtils.listOf(element);
    }

    public static List asIterable(int[] array) {
        return ArrayUtils.listOf(array);
    }

    public static List asIterable(Object[] elements) {
        return ArrayUtils.listOf(elements);
    }

    /**
     * The long[] overload forwards to toList(long[]), whose elements are boxed Long values; only
     * the int[] overload gives Integer values.
     */
    public static ArrayList toIntegerList(int[] array) {
        return ArrayUtils.toList(array);
    }

    public static ArrayList toIntegerList(long[] array) {
        return ArrayUtils.toList(array);
    }

    public static ArrayList toIntegerList(Iterable iterable) {
        return ArrayUtils.toList(iterable);
    }

    public static ArrayList toIntegerList(Object[] elements) {
        return ArrayUtils.toList(elements);
    }

    public static List toObjectList(Object element) {
        return ArrayUtils.listOf(element);
    }

    public static List toObjectList(int[] array) {
        return ArrayUtils.listOf(array);
    }

    public static List toObjectList(Object[] elements) {
        return ArrayUtils.listOf(elements);
    }
}
