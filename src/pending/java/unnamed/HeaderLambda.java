package unnamed;

/**
 * Restart block of UiScreensKt.statsScreen (variant 26): runs it again for the same tracks with
 * the first call's changed bits, bit 0 forced on.
 */
public final class HeaderLambda implements ComposeFunction {
    public final TrackLookup tracks;
    public final int changed;
    public final byte variant;

    public HeaderLambda(TrackLookup tracks, int changed, byte variant) {
        this.tracks = tracks;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        UiScreensKt.statsScreen(this.tracks, composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
