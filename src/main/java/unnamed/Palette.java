package unnamed;

/**
 * The game's theme colours under the name the route views read them by; the roles are Colors'.
 */
public class Palette extends ThemeColors {
    public Palette(long page, long chrome, long chromeEdge, long button, long text, long textDim, long accent, long onAccent,
            long good, long warn, long bad) {
        super(page, chrome, chromeEdge, button, text, textDim, accent, onAccent, good, warn, bad);
    }
}
