package unnamed;

/**
 * Restart block of CityUiSections.GraphSection, set on both of its exits (variants 0 and 1): runs
 * it again for the same game with the first call's changed bits, bit 0 forced on.
 */
public final class GraphSectionUpdater implements ComposeFunction {
    public final FrameSyncer loop;
    public final ContentSlot3 onClose;
    public final int changed;
    public final byte variant;

    public GraphSectionUpdater(FrameSyncer loop, ContentSlot3 onClose, int changed, byte variant) {
        this.loop = loop;
        this.onClose = onClose;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        CityUiSections.GraphSection(this.loop, this.onClose, composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
