package unnamed;

/**
 * Restart block of CityUiSections.NameEditor (variant 13): runs it again for the same region with
 * the first call's changed bits, bit 0 forced on.
 */
public final class NameEditorUpdater implements ComposeFunction {
    public final byte variant;
    public final int changed;
    public final GameState map;
    public final ActionState region;
    public final Command onRename;

    public NameEditorUpdater(byte variant, int changed, GameState map, ActionState region, Command onRename) {
        this.variant = variant;
        this.changed = changed;
        this.map = map;
        this.region = region;
        this.onRename = onRename;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        CityUiSections.NameEditor(this.map, this.region, this.onRename, composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
