package unnamed;

/**
 * The game's theme colours under the name the statistics read their good, warn and bad tiers by.
 */
public class TierColors extends ps {
    public TierColors(long page, long chrome, long chromeEdge, long button, long text, long textDim, long accent, long onAccent,
            long good, long warn, long bad) {
        super(page, chrome, chromeEdge, button, text, textDim, accent, onAccent, good, warn, bad);
    }
}
