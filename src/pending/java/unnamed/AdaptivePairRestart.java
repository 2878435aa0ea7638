package unnamed;

/**
 * Restart block of UiComponents.AdaptivePair: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on, and the same defaults.
 */
public final class AdaptivePairRestart implements ComposeFunction {
    public final boolean sideBySide;
    public final ow first;
    public final ow second;
    public final pj alignment;
    public final int changed;
    public final int defaults;

    public AdaptivePairRestart(boolean sideBySide, ow first, ow second, pj alignment, int changed, int defaults) {
        this.sideBySide = sideBySide;
        this.first = first;
        this.second = second;
        this.alignment = alignment;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        UiComponents.AdaptivePair(this.sideBySide, this.first, this.second, this.alignment, composer,
                ComposeBits.updateChangedFlags(this.changed | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
