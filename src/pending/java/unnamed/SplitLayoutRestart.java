package unnamed;

/**
 * Restart block of UiComponents.SplitLayout: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on.
 */
public final class SplitLayoutRestart implements ComposeFunction {
    public final ow first;
    public final ow second;
    public final float breakpoint;
    public final int changed;

    public SplitLayoutRestart(ow first, ow second, float breakpoint, int changed) {
        this.first = first;
        this.second = second;
        this.breakpoint = breakpoint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        UiComponents.SplitLayout(this.first, this.second, this.breakpoint, composer,
                ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
