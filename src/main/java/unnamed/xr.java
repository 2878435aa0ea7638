package unnamed;

/**
 * Collection sizing under the short name the save code uses.
 */
public final class xr {
    private xr() {
    }

    // The size of a collection, or defaultSize for an iterable of unknown size; a new list is
    // made this big.
    public static int h0(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }
}
