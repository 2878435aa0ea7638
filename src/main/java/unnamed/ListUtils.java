package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in CollectionUtils.
 */
public final class ListUtils extends CollectionUtils {

    public static ArrayList append(Iterable iterable, Object element) {
        return CollectionUtils.plusElement(iterable, element);
    }

    public static List asReadOnly(List list) {
        return CollectionUtils.unmodifiableList(list);
    }

    public static String buildString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Command transform, int mask) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static ArrayList concat(Iterable iterable, Iterable elements) {
        return CollectionUtils.plus(iterable, elements);
    }

    public static ArrayList concat(Iterable iterable, Object element) {
        return CollectionUtils.plus(iterable, element);
    }

    public static ArrayList concatLists(Iterable iterable, Iterable elements) {
        return CollectionUtils.plus(iterable, elements);
    }

    public static ArrayList concatLists(Iterable iterable, Object element) {
        return CollectionUtils.plus(iterable, element);
    }

    public static boolean containsElement(Iterable iterable, Object element) {
        return CollectionUtils.contains(iterable, element);
    }

    public static boolean containsItem(Iterable iterable, Object element) {
        return CollectionUtils.contains(iterable, element);
    }

    public static ArrayList copyList(Iterable iterable) {
        return CollectionUtils.toMutableList(iterable);
    }

    public static ArrayList copyOf(Iterable iterable) {
        return CollectionUtils.toMutableList(iterable);
    }

    public static <T> T elementAtOrNull(int index, List<T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    public static <T> T elementOrNull(int index, List<T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    public static <T> T firstItem(Iterable<T> iterable) {
        return CollectionUtils.first(iterable);
    }

    public static <T> T firstMatch(int index, List<T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    public static <T> T firstOf(Iterable<T> iterable) {
        return CollectionUtils.first(iterable);
    }

    public static <T> T getAt(int index, List<T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    public static Set intersectWith(Iterable iterable, Iterable other) {
        return CollectionUtils.intersect(iterable, other);
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Command transform, int mask) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static <T> T lastOf(Iterable<T> iterable) {
        return CollectionUtils.last(iterable);
    }

    public static <T> T lookup(int index, List<T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    public static <T> T maxBy(Iterable<T> iterable, Comparator comparator) {
        return CollectionUtils.maxWithOrNull(iterable, comparator);
    }

    public static LinkedHashSet mutableCopyOf(Iterable iterable) {
        return CollectionUtils.toMutableSet(iterable);
    }

    public static ArrayList plusAll(Iterable iterable, Iterable elements) {
        return CollectionUtils.plus(iterable, elements);
    }

    public static ArrayList plusAll(Iterable iterable, Object element) {
        return CollectionUtils.plus(iterable, element);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static ArrayList snapshot(Iterable iterable) {
        return CollectionUtils.toMutableList(iterable);
    }

    public static List sortedBy(Iterable iterable, Comparator comparator) {
        return CollectionUtils.sortedWith(iterable, comparator);
    }

    public static int sumOfInts(Iterable iterable) {
        return CollectionUtils.sumOfInt(iterable);
    }

    public static List takeFirst(Iterable iterable, int count) {
        return CollectionUtils.take(iterable, count);
    }

    /**
     * A copy of the live entries: the null slots that removed vehicles and stations leave in the
     * world's lists are dropped (the tick's snapshot of the trains, LockstepSync, and the stations'
     * in MultiCaseAction read every entry).
     */
    public static ArrayList toArrayList(Iterable iterable) {
        return CollectionUtils.filterNotNull(iterable);
    }

    public static List toUnmodifiable(List list) {
        return CollectionUtils.unmodifiableList(list);
    }

    /**
     * The first count elements: the ones kept.
     */
    public static List pickEvery(Iterable iterable, int count) {
        return CollectionUtils.take(iterable, count);
    }

    /**
     * All but the first count elements: the ones passed over.
     */
    public static List skipEvery(Iterable iterable, int count) {
        return CollectionUtils.drop(iterable, count);
    }

    /** Geometry.materialize under the name the layout callers use here. */
    public static final Modifier materialize(Composer composer, Modifier modifier) {
        return Geometry.materialize(composer, modifier);
    }

    /**
     * A gradient's colours against its stops: without stops at least two colours, with stops one
     * stop per colour.
     */
    public static final void checkStops(java.util.List colors, java.util.List stops) {
        if (stops == null) {
            if (colors.size() < 2) {
                throw new IllegalArgumentException("colors must have length of at least 2 if colorStops is omitted.");
            }
        } else if (colors.size() != stops.size()) {
            throw new IllegalArgumentException("colors and colorStops arguments must have equal length.");
        }
    }

    /** A gradient's colours (Color2) as packed colour longs, as the API 29 shaders take them. */
    public static final long[] toColorLongs(java.util.List colors) {
        long[] values = new long[colors.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = ((Color2) colors.get(i)).value;
        }
        return values;
    }

    /** A gradient's colours (Color2) as ARGB ints, as the older shaders take them. */
    public static final int[] toColorInts(java.util.List colors) {
        int[] values = new int[colors.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = Color2.toArgb(((Color2) colors.get(i)).value);
        }
        return values;
    }

    /** A gradient's stops as floats; no stops (null) stay null, so the colours are spread evenly. */
    public static final float[] toFloatArray(java.util.List stops) {
        if (stops == null) {
            return null;
        }
        float[] values = new float[stops.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = ((Number) stops.get(i)).floatValue();
        }
        return values;
    }
}
