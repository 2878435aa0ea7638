package unnamed;

/**
 * The game's theme colours under the name the board panel and the title reads them by (page,
 * text ...); the roles are Colors'. ps extends it, so the theme's ColorScheme is one.
 */
public class ColorPalette extends Palette {
    public ColorPalette(long page, long chrome, long chromeEdge, long button, long text, long textDim, long accent, long onAccent,
            long good, long warn, long bad) {
        super(page, chrome, chromeEdge, button, text, textDim, accent, onAccent, good, warn, bad);
    }
}
