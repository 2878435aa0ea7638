package unnamed;

/**
 * The order of two values as sort comparators need it; nulls sort before every value.
 */
public final class Coerce {
    private Coerce() {
    }

    public static int compare(Comparable first, Comparable second) {
        return CollectionUtils.compareValues(first, second);
    }
}
