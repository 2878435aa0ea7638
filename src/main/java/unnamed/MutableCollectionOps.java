package unnamed;

/**
 * Collection helpers under the name these callers use; CollectionUtils holds them.
 */
public final class MutableCollectionOps extends CollectionUtils {
    private MutableCollectionOps() {
    }
}
