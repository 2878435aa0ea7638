/*
 * Fields are written once in the constructor and only read by invoke, which casts its first
 * argument to Composer, ignores the second and returns UnitValue.INSTANCE.
 */
package unnamed;

/**
 * Restart block of SettingsComponentsKtRest.FilteredList: runs it again with the first call's
 * arguments and changed bits, bit 0 forced on.
 */
public final class FilteredListRecompose implements ComposeFunction {
    public final Region region;
    public final Command onSelect;
    public final boolean grid;
    public final boolean compact;
    public final Modifier modifier;
    public final boolean showHidden;
    public final int changed;

    public FilteredListRecompose(Region region, Command onSelect, boolean grid, boolean compact,
            Modifier modifier, boolean showHidden, int changed) {
        this.region = region;
        this.onSelect = onSelect;
        this.grid = grid;
        this.compact = compact;
        this.modifier = modifier;
        this.showHidden = showHidden;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer makes this cast throw ClassCastException before
        // FilteredList runs.
        Composer composer = (Composer) p1;
        // The stored bits go through ComposeBits.updateChangedFlags with bit 0 set, so a stored 6
        // is sent as updateChangedFlags(7).
        SettingsComponentsKtRest.FilteredList(this.region, this.onSelect, this.grid, this.compact, this.modifier,
                this.showHidden, composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
