/*
 * Holds one colour scheme as eleven packed long roles and gives every alias field a final copy of
 * one of them, fixed at construction. Two prebuilt schemes sit here as static fields. The class
 * also re-exports layout setters and alignments from LocalKeys under several names each, so
 * screens can load all of them from one place. equals, hashCode and toString work only from the
 * eleven roles; the alias fields need no checking because each is a copy of a role and can never
 * change.
 */
package unnamed;

/**
 * Eleven theme colors, each held as a packed long; two instances are equal only when all eleven
 * match. The screens read the same roles under other names too (surface, outline, error ...), set
 * here once from the eleven. ThemeColors, Palette, TierColors and ColorScheme are further names of
 * this class: the theme's instance is a ColorScheme, so it can be read under any of them.
 */
public class Colors {
    /**
     * The theme the app starts with, a dark one.
     */
    // The layout node setters, the hook of every pass and the alignments of emitted layouts, as
    // the screens load them from here (see LocalKeys).
    public static final NodeProperty setMeasurePolicy = LocalKeys.setMeasurePolicy;
    /**
     * Every name from here down to SET_STATE is the very same object as setMeasurePolicy, so code
     * comparing properties by reference sees them as one. The groups below follow the same pattern
     * for setModifier, setLocals, setKeyHash and applyKeyHash.
     */
    public static final NodeProperty SET_MEASURE_POLICY = setMeasurePolicy;
    public static final NodeProperty LAYOUT_POLICY = setMeasurePolicy;
    public static final NodeProperty setPolicy = setMeasurePolicy;
    public static final NodeProperty SET_ALIGNMENT = setMeasurePolicy;
    public static final NodeProperty SET_STATE = setMeasurePolicy;
    public static final NodeProperty setModifier = LocalKeys.setModifier;
    public static final NodeProperty SET_MODIFIER = setModifier;
    public static final NodeProperty MODIFIER = setModifier;
    public static final NodeProperty setLocals = LocalKeys.setLocals;
    public static final NodeProperty setLocalMap = setLocals;
    public static final NodeProperty setLocalScope = setLocals;
    public static final NodeProperty setDensity = setLocals;
    public static final NodeProperty setMeasurer = setLocals;
    public static final NodeProperty SET_DENSITY = setLocals;
    public static final NodeProperty SET_LOCALS = setLocals;
    public static final NodeProperty SET_MEASURER = setLocals;
    public static final NodeProperty SET_KEY = setLocals;
    public static final NodeProperty SLOT_TABLE = setLocals;
    public static final NodeProperty setKeyHash = LocalKeys.setKeyHash;
    public static final NodeProperty setCompositeKey = setKeyHash;
    public static final NodeProperty setCompositeKeyHash = setKeyHash;
    public static final NodeProperty setCompoundKey = setKeyHash;
    public static final NodeProperty setHash = setKeyHash;
    public static final NodeProperty setHashCode = setKeyHash;
    public static final NodeProperty SET_KEY_HASH = setKeyHash;
    public static final NodeProperty SET_COMPOSITE_KEY_HASH = setKeyHash;
    public static final NodeProperty SET_HASH = setKeyHash;
    public static final NodeProperty SET_INDEX = setKeyHash;
    public static final NodeProperty KEY = setKeyHash;
    public static final NodeProperty applyKeyHash = LocalKeys.applyKeyHash;
    public static final NodeProperty applyHashCode = applyKeyHash;
    public static final NodeProperty keyHashApplier = applyKeyHash;
    public static final NodeProperty keyHashUpdater = applyKeyHash;
    public static final NodeProperty setHashIfChanged = applyKeyHash;
    public static final NodeProperty setModifierHash = applyKeyHash;
    public static final NodeProperty setCompositionLocals = applyKeyHash;
    public static final NodeProperty onAttach = applyKeyHash;
    public static final NodeProperty INIT = applyKeyHash;
    public static final NodeProperty SET_COMPOSITION_LOCAL_MAP = applyKeyHash;
    public static final NodeProperty SET_CONTENT = applyKeyHash;
    public static final NodeProperty SET_STYLE = applyKeyHash;

    /**
     * Alignment aliases: each group of names shares one LocalKeys object, so swapping one name for
     * another in the same group changes nothing.
     */
    public static final Alignment topStart = LocalKeys.topStart;
    public static final Alignment ALIGN_START = topStart;
    public static final Alignment DEFAULT_ALIGNMENT = topStart;
    public static final Alignment EMPTY_ROOT = topStart;
    public static final Alignment center = LocalKeys.center;
    public static final Alignment CENTER = center;
    public static final VerticalBias centerVertically = LocalKeys.centerVertically;
    public static final VerticalBias verticalCenter = centerVertically;
    public static final VerticalBias rowCenterAlignment = centerVertically;
    public static final VerticalBias verticalTop = LocalKeys.top;
    public static final VerticalBias rowTopAlignment = verticalTop;
    public static final HorizontalBias2 start = LocalKeys.start;
    public static final HorizontalBias2 startAlignment = start;
    public static final HorizontalBias2 columnStartAlignment = start;
    public static final HorizontalBias2 horizontalStart = start;
    public static final HorizontalBias2 centerHorizontally = LocalKeys.centerHorizontally;

    /**
     * safeColors below repeats the first eight arguments of this call exactly and differs only in
     * the last three.
     */
    public static final Colors defaultColors = new ColorScheme(Color2.fromArgb(0xFF1B1F24), Color2.fromArgb(0xFF262B31),
            Color2.fromArgb(0xFF3A414A), Color2.fromArgb(0xFF323941), Color2.fromArgb(0xFFE8EAED),
            Color2.fromArgb(0xFF9AA3AD), Color2.fromArgb(0xFF4C9BE8), Color2.fromArgb(0xFFFFFFFF),
            Color2.fromArgb(0xFF5BB974), Color2.fromArgb(0xFFF2B33D), Color2.fromArgb(0xFFE5534B));
    // The safe colour set (settings.txt's colours=safe): the standard set with good, warning and bad
    // in hues that stay apart for red-green colour blindness (bluish green, yellow, vermilion).
    public static final Colors safeColors = new ColorScheme(Color2.fromArgb(0xFF1B1F24), Color2.fromArgb(0xFF262B31),
            Color2.fromArgb(0xFF3A414A), Color2.fromArgb(0xFF323941), Color2.fromArgb(0xFFE8EAED),
            Color2.fromArgb(0xFF9AA3AD), Color2.fromArgb(0xFF4C9BE8), Color2.fromArgb(0xFFFFFFFF),
            Color2.fromArgb(0xFF009E73), Color2.fromArgb(0xFFF0E442), Color2.fromArgb(0xFFD55E00));

    /**
     * The eleven base roles, in the constructor's order; every other long field in the class is a
     * copy of one of them.
     */
    public final long page;
    public final long chrome;
    public final long chromeEdge;
    public final long button;
    public final long text;
    public final long textDim;
    public final long accent;
    public final long onAccent;
    public final long good;
    public final long warn;
    public final long bad;
    // The page role under its other names.
    public final long background, baseColor;
    // chrome: panels and bars.
    public final long surface, menuBackground;
    // chromeEdge: lines around panels and fields.
    public final long outline, outlineColor, borderColor;
    /**
     * The text role under its other names.
     */
    public final long textColor, titleColor, onSurface, iconTint;
    // textDim: secondary text and hints.
    public final long textMuted, secondaryTextColor, textSecondary, secondaryText, onSurfaceVariant;
    // accent: what is selected or can be pressed; tint is laid over raised surfaces.
    public final long primary, primaryColor, accentColor, tint;
    /**
     * The good role under its other names.
     */
    public final long success, positive;
    /**
     * The warn role; mildTint reads the same value.
     */
    public final long warning, mildTint;
    /**
     * The bad role under four names.
     */
    public final long error, negative, alertColor, severeTint;
    /**
     * Mixed aliases: muted, hintColor and placeholderColor are textDim, border is chromeEdge,
     * cardBackground is chrome, and bodyColor and headerColor are text.
     */
    public final long muted, hintColor, placeholderColor, border, cardBackground, bodyColor, headerColor;
    /**
     * highlight and highlightColor are accent; onPrimary is onAccent.
     */
    public final long highlight, highlightColor, onPrimary;
    // A chip or toggle: its container and content, plain and selected.
    public final long container, content, secondaryContent, selectedContainer, selectedContent;
    // A meter's fill by how full it is.
    public final long emptyColor, partialColor, fullColor;

    /**
     * All eleven parameters are long, so swapping two arguments still compiles but silently swaps
     * those roles and every alias that copies them; callers must keep this order.
     */
    public Colors(long page, long chrome, long chromeEdge, long button, long text, long textDim, long accent, long onAccent, long good, long warn, long bad) {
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
        // Each alias below copies a parameter. Because all fields are final, an alias and its role
        // hold the same value for the object's whole life.
        this.background = page;
        this.baseColor = page;
        this.surface = chrome;
        this.menuBackground = chrome;
        this.outline = chromeEdge;
        this.outlineColor = chromeEdge;
        this.borderColor = chromeEdge;
        this.textColor = text;
        this.titleColor = text;
        this.onSurface = text;
        this.iconTint = text;
        this.textMuted = textDim;
        this.secondaryTextColor = textDim;
        this.textSecondary = textDim;
        this.secondaryText = textDim;
        this.onSurfaceVariant = textDim;
        this.primary = accent;
        this.primaryColor = accent;
        this.accentColor = accent;
        this.tint = accent;
        this.success = good;
        this.positive = good;
        this.warning = warn;
        this.mildTint = warn;
        this.error = bad;
        this.negative = bad;
        this.alertColor = bad;
        this.severeTint = bad;
        this.muted = textDim;
        this.hintColor = textDim;
        this.placeholderColor = textDim;
        this.border = chromeEdge;
        this.cardBackground = chrome;
        this.bodyColor = text;
        this.headerColor = text;
        this.highlight = accent;
        this.highlightColor = accent;
        this.onPrimary = onAccent;
        // A plain chip draws as a button with text on it. A selected chip draws as accent with
        // onAccent, the same pairing as primary and onPrimary.
        this.container = button;
        this.content = text;
        this.secondaryContent = textDim;
        this.selectedContainer = accent;
        this.selectedContent = onAccent;
        // Meter fill runs bad, warn, good from empty to full, so a scheme that changes those three
        // also recolours meters.
        this.emptyColor = bad;
        this.partialColor = warn;
        this.fullColor = good;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This uses instanceof rather than a class check. ColorScheme is assignable to Colors
        // (defaultColors shows it), so a ColorScheme and a plain Colors with the same eleven roles
        // are equal.
        if (!(o instanceof Colors)) {
            return false;
        }
        Colors other = (Colors) o;
        long page = other.page;
        int state = Alpha.state;
        // Roles are compared one by one with Clock.sameValue, stopping at the first mismatch; the
        // order affects only how soon a mismatch is found, not the result.
        if (!Clock.sameValue(this.page, page)) {
            return false;
        }
        if (!Clock.sameValue(chrome, other.chrome)) {
            return false;
        }
        if (!Clock.sameValue(chromeEdge, other.chromeEdge)) {
            return false;
        }
        if (!Clock.sameValue(button, other.button)) {
            return false;
        }
        if (!Clock.sameValue(text, other.text)) {
            return false;
        }
        if (!Clock.sameValue(textDim, other.textDim)) {
            return false;
        }
        if (!Clock.sameValue(accent, other.accent)) {
            return false;
        }
        if (!Clock.sameValue(this.onAccent, other.onAccent)) {
            return false;
        }
        if (!Clock.sameValue(good, other.good)) {
            return false;
        }
        if (!Clock.sameValue(warn, other.warn)) {
            return false;
        }
        if (!Clock.sameValue(bad, other.bad)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int state = Alpha.state;
        // Folds the roles in constructor order through HashUtils.combine with multiplier 31,
        // starting from page's hash times 31; bad is added last, outside the fold. The hash uses
        // the same eleven roles that equals compares, so a role added to one method belongs in the
        // other too.
        int hash = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Long.hashCode(page) * 31, 31, chrome), 31, this.chromeEdge), 31, button), 31, text),
                31, textDim), 31, accent), 31, this.onAccent), 31, good), 31, warn);
        return Long.hashCode(bad) + hash;
    }

    @Override
    public String toString() {
        // Each role is formatted through Alpha.format first. The builder then interleaves labels
        // and values in constructor order, giving Colors(page=..., chrome=..., ..., bad=...).
        String pageStr = Alpha.format(page);
        String chromeStr = Alpha.format(chrome);
        String chromeEdgeStr = Alpha.format(chromeEdge);
        String buttonStr = Alpha.format(button);
        String textStr = Alpha.format(text);
        String textDimStr = Alpha.format(textDim);
        String accentStr = Alpha.format(accent);
        String onAccentStr = Alpha.format(onAccent);
        String goodStr = Alpha.format(good);
        String warnStr = Alpha.format(warn);
        String badStr = Alpha.format(bad);
        StringBuilder builder = new StringBuilder("Colors(page=");
        builder.append(pageStr);
        builder.append(", chrome=");
        builder.append(chromeStr);
        builder.append(", chromeEdge=");
        StringBuilderCompat.appendPair(builder, chromeEdgeStr, ", button=", buttonStr, ", text=");
        StringBuilderCompat.appendPair(builder, textStr, ", textDim=", textDimStr, ", accent=");
        StringBuilderCompat.appendPair(builder, accentStr, ", onAccent=", onAccentStr, ", good=");
        StringBuilderCompat.appendPair(builder, goodStr, ", warn=", warnStr, ", bad=");
        return StringBuilderCompat.finish(builder, badStr, ")");
    }
}
