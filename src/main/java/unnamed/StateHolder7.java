/*
 * Pairs a fixed resource source with volatile cache and pending-load slots, initially null.
 */
package unnamed;

public final class StateHolder7 {
    public final ResourceSource source;
    public volatile CacheEntry cache;
    public volatile PendingLoad pending;

    public StateHolder7(ResourceSource resourceSource) {
        this.source = resourceSource;
    }
}
