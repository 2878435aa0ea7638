package unnamed;

/**
 * The board's art as the tile layer draws it while the place screen lasts: each zoom level's pixel
 * sources are made from the art the first time a level is asked for, in the screen's scope on the
 * default dispatcher, and kept; until then get gives null and the layer draws what it has. entries
 * counts the levels made, so a draw that reads it runs again when one comes in.
 */
public final class RouteCache {
    public final BoardArt art;
    public final aw scope;
    public final Setter entries = new Setter(0L);
    private final PixelBuffer[] levels = new PixelBuffer[BoardArt.LEVELS];
    private final boolean[] requested = new boolean[BoardArt.LEVELS];

    public RouteCache(BoardArt art, aw scope) {
        art.getClass();
        this.art = art;
        this.scope = scope;
    }

    /** The pixel sources at level, or null while they are being made (or for no such level). */
    public final synchronized PixelBuffer get(int level) {
        if (level < 0 || level >= BoardArt.LEVELS) {
            return null;
        }
        PixelBuffer made = this.levels[level];
        if (made == null && !this.requested[level]) {
            this.requested[level] = true;
            CoroutineBuilders.launch((CoroutineScope) this.scope, DefaultDispatcher.INSTANCE, (scope, continuation) -> {
                store(level, this.art.level(level));
                return Unit.INSTANCE;
            }, 0);
        }
        return made;
    }

    private void store(int level, PixelBuffer made) {
        synchronized (this) {
            this.levels[level] = made;
        }
        this.entries.set(this.entries.getLongValue() + 1L);
    }
}
