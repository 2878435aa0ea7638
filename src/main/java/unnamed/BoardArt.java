package unnamed;

/**
 * The board's own art, from which each zoom level's pixel sources (PixelBuffer: ground textures,
 * sprite and shadow sheets) are made. The game's art is not in the tree, so a level is the map's
 * plain stand-in (PixelBuffer.placeholder), one solid colour per terrain and per sprite kind.
 */
public final class BoardArt {
    /** The zoom levels the tile layer draws at, 0 nearest. */
    public static final int LEVELS = 6;

    /** The pixel sources at zoom; building them takes a while at the nearest levels. */
    public final PixelBuffer level(int zoom) {
        return PixelBuffer.placeholder(zoom);
    }
}
