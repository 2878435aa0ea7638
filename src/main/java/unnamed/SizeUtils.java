package unnamed;

/**
 * The presized-list helper under the name the airport and connector code use.
 */
public final class SizeUtils {
    private SizeUtils() {
    }

    /** The size of iterable when it is a collection, else defaultSize. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }
}
