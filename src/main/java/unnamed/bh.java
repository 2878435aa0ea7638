package unnamed;

import java.util.ArrayList;

/**
 * Array helpers under the short name the save code uses.
 */
public final class bh {
    private bh() {
    }

    /**
     * Copies all of source into destination at destinationOffset; bit 2 of mask leaves the offset
     * at 0.
     */
    public static Object O0(Object source, Object destination, int destinationOffset, int mask) {
        return ArrayUtils.copyInto(source, destination, destinationOffset, mask);
    }

    /**
     * Copies source from its start up to endIndex into destination at destinationOffset; bit 2 of
     * mask leaves the offset at 0. The save reader uses it to fill a fixed-size table from a saved
     * array that may be shorter.
     */
    public static Object P0(Object source, Object destination, int destinationOffset, int endIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        return ArrayUtils.copyInto(source, destination, destinationOffset, 0, endIndex);
    }

    // The first value; an empty array throws NoSuchElementException.
    public static int a1(int[] array) {
        return ArrayUtils.first(array);
    }

    // The value at index, or null when the index is outside the array.
    public static Integer f1(int[] array, int index) {
        return ArrayUtils.getOrNull(array, index);
    }

    // The values boxed into a new list.
    public static ArrayList u1(int[] array) {
        return ArrayUtils.toList(array);
    }

    // Copies source[startIndex until endIndex] into destination at destinationOffset; source and
    // destination may be the same array (a sparse array shifting its keys to open a slot).
    public static long[] M0(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        return (long[]) ArrayUtils.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static Object[] N0(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        return (Object[]) ArrayUtils.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }
}
