package unnamed;

/**
 * The theme colours under the short name some panels read them by, each role under a letter in
 * the order the theme lists them: a page, b chrome, c chromeEdge, d button, e text, f textDim,
 * g accent, h onAccent, i good, j warn, k bad.
 */
public class ps extends ColorPalette {
    public final long a, b, c, d, e, f, g, h, i, j, k;

    public ps(long page, long chrome, long chromeEdge, long button, long text, long textDim, long accent, long onAccent,
            long good, long warn, long bad) {
        super(page, chrome, chromeEdge, button, text, textDim, accent, onAccent, good, warn, bad);
        this.a = page;
        this.b = chrome;
        this.c = chromeEdge;
        this.d = button;
        this.e = text;
        this.f = textDim;
        this.g = accent;
        this.h = onAccent;
        this.i = good;
        this.j = warn;
        this.k = bad;
    }
}
