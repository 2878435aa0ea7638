package unnamed;

/**
 * Restart block of UiComponents.FlowSection: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on.
 */
public final class FlowSectionRestart implements ComposeFunction {
    public final ow content;
    public final int changed;

    public FlowSectionRestart(ow content, int changed) {
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        UiComponents.FlowSection(this.content, composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
