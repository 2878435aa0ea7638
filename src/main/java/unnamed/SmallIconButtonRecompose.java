/*
 * The fields hold the arguments of one SmallIconButton call, unchanged. invoke casts its first
 * argument to Composer, ignores the second, and returns UnitValue.INSTANCE.
 */
package unnamed;

/**
 * Restart block of SettingsComponentsKt.SmallIconButton: runs it again with the first call's
 * arguments and changed bits, bit 0 forced on.
 */
public final class SmallIconButtonRecompose implements ComposeFunction {
    public final ToolIcon icon;
    public final String label;
    public final boolean selected;
    public final ContentSlot3 onClick;
    public final int changed;

    public SmallIconButtonRecompose(ToolIcon icon, String label, boolean selected, ContentSlot3 onClick, int changed) {
        this.icon = icon;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 is ORed in before ComposeBits.updateChangedFlags, so that helper receives the
        // value with bit 0 already set.
        SettingsComponentsKt.SmallIconButton(this.icon, this.label, this.selected, this.onClick,
                composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
