package unnamed;

/**
 * Restart block of a settings panel of CityUiSections: variant 0 GearSection, variant 1
 * LayersSection, run again for the same settings with the first call's changed bits, bit 0 forced
 * on.
 */
public final class PanelWrapper implements ComposeFunction {
    public final ListViewModel settings;
    public final ContentSlot3 onClose;
    public final int changed;
    public final byte variant;

    public PanelWrapper(ListViewModel settings, ContentSlot3 onClose, int changed, byte variant) {
        this.settings = settings;
        this.onClose = onClose;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ComposeBits.updateChangedFlags(this.changed | 1);
        if (this.variant == 0) {
            CityUiSections.GearSection(this.settings, this.onClose, composer, flags);
        } else {
            CityUiSections.LayersSection(this.settings, this.onClose, composer, flags);
        }
        return UnitValue.INSTANCE;
    }
}
