package unnamed;

import java.util.Comparator;
import java.util.Objects;

/**
 * Comparison helpers under the name these callers use: equality that allows nulls, the order of
 * two values, the smaller of two, and orders built from key selectors.
 */
public final class Comparisons {
    private Comparisons() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    /** Nulls sort before every value. */
    public static int compareValues(Comparable first, Comparable second) {
        return CollectionUtils.compareValues(first, second);
    }

    /** The first of the two when they are equal. */
    public static Comparable minOf(Comparable first, Comparable second) {
        return first.compareTo(second) <= 0 ? first : second;
    }

    /** Orders by the first selector's key, then by the second's among equal keys. */
    public static Comparator compareBy(Command first, Command second) {
        return new uv(new Command[]{first, second});
    }

    /** Orders by order, and the values it holds equal by the key that selector gives. */
    public static Comparator thenComparing(Comparator order, Command selector) {
        return new ThenComparing(order, selector);
    }

    private static final class ThenComparing implements Comparator {
        private final Comparator order;
        private final Command selector;

        ThenComparing(Comparator order, Command selector) {
            this.order = order;
            this.selector = selector;
        }

        @Override
        public int compare(Object first, Object second) {
            int result = order.compare(first, second);
            if (result != 0) {
                return result;
            }
            return CollectionUtils.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
        }
    }
}
