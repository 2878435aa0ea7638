package unnamed;

/**
 * The collection helpers IterableUtils adds to: all of CollectionUtils, under this name.
 */
public abstract class CollectionUtilsBase extends CollectionUtils {
}
