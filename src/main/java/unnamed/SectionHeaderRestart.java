package unnamed;

/**
 * Restart block of UiComponents.SectionHeader: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on, and the same defaults.
 */
public final class SectionHeaderRestart implements ComposeFunction {
    public final String title;
    public final ToolIcon icon;
    public final int changed;
    public final int defaults;
    public final byte variant;

    public SectionHeaderRestart(String title, ToolIcon icon, int changed, int defaults, byte variant) {
        this.title = title;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        UiComponents.SectionHeader(this.title, this.icon, composer,
                ComposeBits.updateChangedFlags(this.changed | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
