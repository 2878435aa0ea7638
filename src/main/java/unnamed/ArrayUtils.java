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
        return indexOf(array, value) >= 0;
    }

    public static boolean contains(long[] array, long value) {
        for (long element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(Object[] array, Object value) {
        return indexOf(array, value) >= 0;
    }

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

    public static Integer firstOrNull(int[] array) {
        return array.length == 0 ? null : Integer.valueOf(array[0]);
    }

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
        return index >= 0 && index < array.length ? Integer.valueOf(array[index]) : null;
    }

    public static <T> T getOrNull(T[] array, int index) {
        return index >= 0 && index < array.length ? array[index] : null;
    }

    /**
     * The same with the index first, as the list form takes it.
     */
    public static <T> T getOrNull(int index, T[] array) {
        return getOrNull(array, index);
    }

    public static int lastIndex(int[] array) {
        return array.length - 1;
    }

    public static int lastIndex(long[] array) {
        return array.length - 1;
    }

    public static int lastIndex(Object[] array) {
        return array.length - 1;
    }

    public static int sum(int[] array) {
        int sum = 0;
        for (int element : array) {
            sum += element;
        }
        return sum;
    }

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
        return toList(array);
    }

    public static ArrayList toList(int[] array) {
        ArrayList result = new ArrayList(array.length);
        for (int element : array) {
            result.add(element);
        }
        return result;
    }

    public static ArrayList toList(long[] array) {
        ArrayList result = new ArrayList(array.length);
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
        Arrays.fill(array, fromIndex, toIndex, null);
    }

    public static int[] plus(int[] array, int[] elements) {
        int[] result = Arrays.copyOf(array, array.length + elements.length);
        System.arraycopy(elements, 0, result, array.length, elements.length);
        return result;
    }

    public static int[] plus(int[] array, int element) {
        int[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = element;
        return result;
    }

    /**
     * Copies all of source into destination at destinationOffset; bit 2 of mask leaves the offset
     * at its default, 0. Works for arrays of any element type.
     */
    public static Object copyInto(Object source, Object destination, int destinationOffset, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        System.arraycopy(source, 0, destination, destinationOffset, java.lang.reflect.Array.getLength(source));
        return destination;
    }

    /**
     * Copies source[startIndex until endIndex] into destination at destinationOffset.
     */
    public static Object copyInto(Object source, Object destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
