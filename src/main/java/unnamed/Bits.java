package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Array helpers under the name these callers use; most are in ArrayUtils. The copy helpers here
 * take the compiler's default mask: bit 2 leaves the destination offset at 0, bit 4 the start
 * index at 0 and bit 8 the end index at the source's length.
 */
public final class Bits extends ArrayUtils {

    /**
     * Copies source[0 until endIndex] into destination at destinationOffset, each as the mask
     * leaves it.
     */
    public static Object copyInts(Object source, Object destination, int destinationOffset, int endIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = java.lang.reflect.Array.getLength(source);
        }
        System.arraycopy(source, 0, destination, destinationOffset, endIndex);
        return destination;
    }

    /**
     * The same copy in the masked form; ArrayUtils.copyInto takes explicit indices instead.
     */
    public static Object copyInto(Object source, Object destination, int destinationOffset, int endIndex, int mask) {
        return copyInts(source, destination, destinationOffset, endIndex, mask);
    }

    public static Object copyLongs(Object source, Object destination, int destinationOffset, int mask) {
        return ArrayUtils.copyInto(source, destination, destinationOffset, mask);
    }

    public static Object copyBytes(Object source, Object destination, int destinationOffset, int mask) {
        return ArrayUtils.copyInto(source, destination, destinationOffset, mask);
    }

    /**
     * Moves source[startIndex until endIndex] to destinationOffset; source and destination may be
     * the same array, as when opening or closing a slot.
     */
    public static Object shiftInts(Object source, Object destination, int destinationOffset, int startIndex, int endIndex) {
        return ArrayUtils.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static Object shiftObjects(Object source, Object destination, int destinationOffset, int startIndex, int endIndex) {
        return ArrayUtils.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /**
     * The index of key in the sorted array, or -(insertion point) - 1 when absent.
     */
    public static int binarySearch(long[] array, long key) {
        return Arrays.binarySearch(array, key);
    }

    public static int binarySearch(int[] array, int key) {
        return Arrays.binarySearch(array, key);
    }

    public static ArrayList toIntList(int[] array) {
        return ArrayUtils.toList(array);
    }

    public static boolean containsValue(int[] array, int value) {
        return ArrayUtils.contains(array, value);
    }

    public static boolean containsValue(Object[] array, Object value) {
        return ArrayUtils.contains(array, value);
    }

    public static int indexOfValue(int[] array, int value) {
        return ArrayUtils.indexOf(array, value);
    }

    public static int indexOfValue(Object[] array, Object value) {
        return ArrayUtils.indexOf(array, value);
    }

    public static int head(int[] array) {
        return ArrayUtils.first(array);
    }

    public static <T> T head(T[] array) {
        return ArrayUtils.first(array);
    }

    public static <T> T head(Iterable<T> iterable) {
        return CollectionUtils.first(iterable);
    }

    public static int[] append(int[] array, int element) {
        return ArrayUtils.plus(array, element);
    }

    public static List of(Object[] elements) {
        return CollectionUtils.listOf(elements);
    }

    public static boolean containsBit(int[] array, int value) {
        return ArrayUtils.contains(array, value);
    }

    /**
     * The first element: a route's first cell, packed with its direction bits.
     */
    public static int firstSetIndex(int[] array) {
        return ArrayUtils.first(array);
    }
}
