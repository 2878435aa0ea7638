/*
 * Bundles a root layout node with lazy and cached flags, all set once at construction.
 */
package unnamed;

public final class LoadOptions {
    public final LayoutNode target;

    public final boolean isLazy;

    public final boolean isCached;

    public LoadOptions(LayoutNode root, boolean lazy, boolean cached) {
        this.target = root;
        this.isLazy = lazy;
        this.isCached = cached;
    }
}
