package unnamed;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in CollectionUtils.
 */
public final class CollectionOps extends CollectionUtils {

    public static boolean removeMatching(Iterable iterable, Command predicate) {
        return CollectionUtils.removeAll(iterable, predicate);
    }
}
