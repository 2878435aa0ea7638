package unnamed;

/**
 * The board's own art: the base sprite sheet the tile renderers cut their sprites from, in ARGB
 * pixels. The place screen loads it once, off the screen's thread (ModelFactory), and the board
 * shows once it is there (RouteCache keeps it for the renderers). A pack's sheets are its own
 * (PackManager.buildSpriteSheets).
 */
public final class BoardArt {
    /** Where the app carries the sheet, among its assets. */
    public static final String SHEET = "sprites/base.png";

    public final PixelImage sheet;

    public BoardArt(PixelImage sheet) {
        this.sheet = sheet;
    }

    /** The sheet read from the app's assets, or null when the app carries none. */
    public static BoardArt load() {
        byte[] bytes = Registry.scenarioPacks.readBytes(SHEET);
        return bytes != null ? new BoardArt(Pictures.decode(bytes)) : null;
    }
}
