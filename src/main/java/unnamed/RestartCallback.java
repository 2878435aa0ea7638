package unnamed;

/**
 * Restart block of Localizer.showSettings (variant 1): runs it again with the changed bits of the
 * first call, with bit 0 forced on so the group recomposes.
 */
public final class RestartCallback implements ComposeFunction {
    public final int changed;
    public final byte variant;

    public RestartCallback(int changed, byte variant) {
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Localizer.showSettings(ComposeBits.updateChangedFlags(this.changed | 1), composer);
        return UnitValue.INSTANCE;
    }
}
