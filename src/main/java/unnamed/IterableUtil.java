package unnamed;

/**
 * The size of a collection, or a default for other iterables, as the starting capacity of a list
 * built from it.
 */
public final class IterableUtil {
    private IterableUtil() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }
}
