package unnamed;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in CollectionUtils.
 */
public final class Iterables extends CollectionUtils {

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sum(Iterable iterable) {
        return CollectionUtils.sumOfInt(iterable);
    }
}
