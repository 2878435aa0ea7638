/*
 * Keeps the arguments of one IconLabel call so the composer can repeat it; invoke casts p1 to the
 * composer and does not read p2.
 */
package unnamed;

/**
 * Restart block of SettingsComponentsKt.IconLabel: runs it again with the first call's
 * arguments and changed bits, bit 0 forced on.
 */
public final class IconLabelRecompose implements ComposeFunction {
    public final VectorScaler painter;
    public final ToolIcon icon;
    public final String label;
    public final boolean selected;
    public final ContentSlot3 onClick;
    /**
     * Passed with bit 0 set, so a changed of 4 goes to ComposeBits.updateChangedFlags as 5.
     */
    public final int changed;

    public IconLabelRecompose(VectorScaler painter, ToolIcon icon, String label, boolean selected,
            ContentSlot3 onClick, int changed) {
        this.painter = painter;
        this.icon = icon;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unlike IconButton, IconLabel takes its arguments in field order, with composer just
        // before the flags.
        SettingsComponentsKt.IconLabel(this.painter, this.icon, this.label, this.selected, this.onClick,
                composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
