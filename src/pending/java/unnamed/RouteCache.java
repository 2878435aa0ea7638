package unnamed;

/**
 * The board's art as the renderers use it while the place screen lasts: the loaded art, and the
 * screen's scope, in which the renderers' work on it runs (made anew when other art is loaded).
 */
public final class RouteCache {
    public final BoardArt art;
    public final aw scope;

    public RouteCache(BoardArt art, aw scope) {
        art.getClass();
        this.art = art;
        this.scope = scope;
    }
}
