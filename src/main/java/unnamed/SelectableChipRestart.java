package unnamed;

/**
 * Restart block of UiComponents.SelectableChip: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on.
 */
public final class SelectableChipRestart implements ComposeFunction {
    public final String text;
    public final boolean selected;
    public final s51 modifier;
    public final Command onToggle;
    public final int changed;

    public SelectableChipRestart(String text, boolean selected, s51 modifier, Command onToggle, int changed) {
        this.text = text;
        this.selected = selected;
        this.modifier = modifier;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        UiComponents.SelectableChip(this.text, this.selected, this.modifier, this.onToggle, composer,
                ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
