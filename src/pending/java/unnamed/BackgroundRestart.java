package unnamed;

/**
 * Restart block of UiScreensKt.backgroundBox: draws it again with the first call's changed bits,
 * bit 0 forced on.
 */
public final class BackgroundRestart implements ComposeFunction {
    public final int changed;

    public BackgroundRestart(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        UiScreensKt.backgroundBox(ComposeBits.updateChangedFlags(this.changed | 1), composer);
        return UnitValue.INSTANCE;
    }
}
