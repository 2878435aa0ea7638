/*
 * Holds eleven packed theme colors as public final longs, passes the same values to the TierColors
 * constructor, and gives the class value semantics. Equality checks field by field, the hash is
 * built from the same fields in the same order, and the text form lists each color by name.
 */
package unnamed;

/**
 * A set of theme colors, each packed in a long. The theme's instance is one of these, so it can
 * be read as Colors, ThemeColors, Palette or TierColors too.
 *
 * This data class contains implementations of {@link #equals}, {@link #hashCode}, & {@link #toString} which resolve
 * the fields within the class.
 */
public final class ColorScheme extends TierColors {

    /**
     * Each color is set once in the constructor. equals, hashCode and toString each visit the
     * fields in this declaration order, so a new field has to be added to all three.
     */
    public final long page;
    public final long chrome;
    public final long chromeEdge;
    public final long button;
    public final long text;
    public final long textDim;
    public final long accent;
    public final long onAccent;
    /**
     * good, warn and bad are declared together but are three separate fields, each compared,
     * hashed and printed on its own.
     */
    public final long good, warn, bad;


    /**
     * The arguments go to TierColors first, as Java requires, and are then copied into this
     * class's own final fields in the same order.
     */
    public ColorScheme(long page, long chrome, long chromeEdge, long button, long text, long textDim, long accent, long onAccent, long good, long warn, long bad) {
        super(page, chrome, chromeEdge, button, text, textDim, accent, onAccent, good, warn, bad);
        this.page = page;
        this.chrome = chrome;
        this.chromeEdge = chromeEdge;
        this.button = button;
        this.text = text;
        this.textDim = textDim;
        this.accent = accent;
        this.onAccent = onAccent;
        this.good = good;
        this.warn = warn;
        this.bad = bad;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        // A null argument fails this instanceof test. Because the class is final, the cast below
        // always meets a ColorScheme. Each color is then checked with PackedEquality.sameValue,
        // and the check stops at the first mismatch.
        if (!(obj instanceof ColorScheme)) return false;

        ColorScheme other = (ColorScheme) obj;

        if (!PackedEquality.sameValue(this.page, other.page)) return false;
        if (!PackedEquality.sameValue(this.chrome, other.chrome)) return false;
        if (!PackedEquality.sameValue(this.chromeEdge, other.chromeEdge)) return false;
        if (!PackedEquality.sameValue(this.button, other.button)) return false;
        if (!PackedEquality.sameValue(this.text, other.text)) return false;
        if (!PackedEquality.sameValue(this.textDim, other.textDim)) return false;
        if (!PackedEquality.sameValue(this.accent, other.accent)) return false;
        if (!PackedEquality.sameValue(this.onAccent, other.onAccent)) return false;
        if (!PackedEquality.sameValue(this.good, other.good)) return false;
        if (!PackedEquality.sameValue(this.warn, other.warn)) return false;
        if (!PackedEquality.sameValue(this.bad, other.bad)) return false;

        return true;
    }


    @Override
    public final int hashCode() {
        // Starts from page's hash and folds in each later field as hash * 31 + next, with int
        // overflow wrapping. For two fields hashing to 1 and 2, the result is 1 * 31 + 2 = 33.
        int hash = Long.hashCode(this.page);

        hash = hash * 31 + Long.hashCode(this.chrome);
        hash = hash * 31 + Long.hashCode(this.chromeEdge);
        hash = hash * 31 + Long.hashCode(this.button);
        hash = hash * 31 + Long.hashCode(this.text);
        hash = hash * 31 + Long.hashCode(this.textDim);
        hash = hash * 31 + Long.hashCode(this.accent);
        hash = hash * 31 + Long.hashCode(this.onAccent);
        hash = hash * 31 + Long.hashCode(this.good);
        hash = hash * 31 + Long.hashCode(this.warn);
        hash = hash * 31 + Long.hashCode(this.bad);

        return hash;
    }

    @Override
    public final String toString() {
        // Every color is turned into text first through the nested helper, which hands it to
        // Color2.toDisplayString.
        String page = floats.formatColor(this.page);
        String chrome = floats.formatColor(this.chrome);
        String chromeEdge = floats.formatColor(this.chromeEdge);
        String button = floats.formatColor(this.button);
        String text = floats.formatColor(this.text);
        String textDim = floats.formatColor(this.textDim);
        String accent = floats.formatColor(this.accent);
        String onAccent = floats.formatColor(this.onAccent);
        String good = floats.formatColor(this.good);
        String warn = floats.formatColor(this.warn);
        String bad = floats.formatColor(this.bad);

        // The prefix is Colors( rather than the class name, so the result reads Colors(page=...,
        // chrome=..., ..., bad=...).
        StringBuilder sb = new StringBuilder("Colors(");

        sb.append("page=").append(page);
        sb.append(", chrome=").append(chrome);
        sb.append(", chromeEdge=").append(chromeEdge);
        sb.append(", button=").append(button);
        sb.append(", text=").append(text);
        sb.append(", textDim=").append(textDim);
        sb.append(", accent=").append(accent);
        sb.append(", onAccent=").append(onAccent);
        sb.append(", good=").append(good);
        sb.append(", warn=").append(warn);
        sb.append(", bad=").append(bad);
        sb.append(')');

        return sb.toString();
    }

    /** The text of one packed color in toString, as a single color prints itself. */
    private static final class floats {
        /**
         * Only forwards the call. Changing the color text here changes every field of toString at
         * once.
         */
        static String formatColor(long color) {
            return Color2.toDisplayString(color);
        }
    }
}
