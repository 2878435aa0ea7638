/*
 * Builds a cache key from a ResourceLocation's b, c and d fields and asks the shared ScreenPanel
 * to load it with a LoadRequest. It also keeps the pattern %(\d+)\$[ds], which matches numbered
 * specifiers such as %1$s.
 */
package unnamed;

public abstract class ResourceLoader2 {
    public static final PatternWrapper formatSpecifier = new PatternWrapper("%(\\d+)\\$[ds]");

    public static final ScreenPanel loader = new ScreenPanel((byte) 3);


    public static final Object loadCached (ResourceLocation location, LoadOptions options, SubscriptionBase subscriptionBase) {
        // The key has the form b/c-d; for example, b "x", c "y" and d 3 give "x/y-3".
        String cacheKey = location.b + "/" + location.c + "-" + location.d;
        return loader.v(cacheKey, new LoadRequest(options, location, null, (byte) 2), subscriptionBase);
    }

}
