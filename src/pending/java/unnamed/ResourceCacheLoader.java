/*
 * Fetches resource items through one static cache. Each request is keyed by path, offset and size
 * and passed to getOrLoad with a LoaderBlock and the caller's continuation.
 */
package unnamed;

public abstract class ResourceCacheLoader {
    /**
     * Matches positional format arguments such as %1$s or %12$d, capturing the digits.
     */
    public static final TransformHolder formatArgPattern = new TransformHolder("%(\\d+)\\$[ds]");
    public static final CacheEntry resourceCache = new CacheEntry((byte) 4);

    public static final Object getCachedResource(ResourceItem resourceItem, Loader loader, ContinuationBase continuation) {
        // For path p.cvr, offset 40 and size 36, the key built here is p.cvr/40-36.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(resourceItem.path);
        stringBuilder.append("/");
        stringBuilder.append(resourceItem.offset);
        stringBuilder.append("-");
        stringBuilder.append(resourceItem.size);
        return resourceCache.getOrLoad(stringBuilder.toString(), new LoaderBlock(loader, resourceItem, null, (byte) 2), continuation);
    }
}
