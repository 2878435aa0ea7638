/*
 * Keeps every argument of one IconButton call so the composer can repeat that call unchanged;
 * invoke takes the composer as p1 and does not read p2.
 */
package unnamed;

/**
 * Restart block of SettingsComponentsKt.IconButton: runs it again with the first call's
 * arguments, changed bits (bit 0 forced on) and defaults.
 */
public final class IconButtonRecompose implements ComposeFunction {
    public final ToolIcon icon;
    public final String label;
    public final float size;
    public final boolean selected;
    public final boolean highlighted;
    public final ContentSlot3 onClick;
    /**
     * Bit 0 is set before ComposeBits.updateChangedFlags sees it: changed 6 goes in as 7.
     */
    public final int changed;
    public final int defaults;

    public IconButtonRecompose(ToolIcon icon, String label, float size, boolean selected, boolean highlighted,
            ContentSlot3 onClick, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.size = size;
        this.selected = selected;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // IconButton's parameter order differs from the fields': size, flags and defaults come
        // first, and composer sits between onClick and icon.
        SettingsComponentsKt.IconButton(this.size, ComposeBits.updateChangedFlags(this.changed | 1), this.defaults,
                this.onClick, composer, this.icon, this.label, this.selected, this.highlighted);
        return UnitValue.INSTANCE;
    }
}
