/*
 * Stores every argument of one AutoSizeText call in final fields so the composer can replay that
 * call later. invoke is the only method; it takes the composer as its first argument and ignores
 * the second.
 */
package unnamed;

/**
 * Restart block of UiComponents.AutoSizeText: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on, and the same defaults.
 */
public final class AutoSizeTextRestart implements ComposeFunction {
    public final String text;
    public final zf2 style;
    public final long color;
    public final s51 modifier;
    public final xb2 textAlign;
    public final int maxLines;
    public final int changed;
    public final int defaults;

    public AutoSizeTextRestart(String text, zf2 style, long color, s51 modifier, xb2 textAlign, int maxLines,
            int changed, int defaults) {
        this.text = text;
        this.style = style;
        this.color = color;
        this.modifier = modifier;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 is set on the stored changed mask before it goes through updateChangedFlags.
        // defaults passes unchanged, so any parameter left at its default in the first call is
        // left at it again.
        UiComponents.AutoSizeText(this.text, this.style, this.color, this.modifier, this.textAlign, this.maxLines,
                composer, ComposeBits.updateChangedFlags(this.changed | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
