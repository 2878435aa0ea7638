package unnamed;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in CollectionUtils.
 */
public final class CollectionHelpers extends CollectionUtils {
}
