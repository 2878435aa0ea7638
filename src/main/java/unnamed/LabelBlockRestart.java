/*
 * Keeps every argument of one UiComponents.LabelBlock call in final fields, so the composer can
 * run that call again by itself; invoke takes the composer as its first argument and returns the
 * unit value.
 */
package unnamed;

/**
 * Restart block of UiComponents.LabelBlock: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on, and the same defaults.
 */
public final class LabelBlockRestart implements ComposeFunction {
    public final String text;
    public final boolean selected;
    public final boolean enabled;
    public final ToolIcon icon;
    public final s51 modifier;
    public final ContentSlot3 onClick;
    public final int changed;
    public final int defaults;

    public LabelBlockRestart(String text, boolean selected, boolean enabled, ToolIcon icon, s51 modifier,
            ContentSlot3 onClick, int changed, int defaults) {
        this.text = text;
        this.selected = selected;
        this.enabled = enabled;
        this.icon = icon;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is never read; the changed bits come from the stored field, not from
        // the caller of invoke.
        Composer composer = (Composer) p1;
        UiComponents.LabelBlock(this.text, this.selected, this.enabled, this.icon, this.modifier, this.onClick,
                composer, ComposeBits.updateChangedFlags(this.changed | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
