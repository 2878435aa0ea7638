package unnamed;

/**
 * Restart block of UiScreensKt.notificationToggles (variant 1): runs it again for the same
 * settings with the first call's changed bits, bit 0 forced on.
 */
public final class ControllerContent implements ComposeFunction {
    public final GameSettings settings;
    public final int changed;
    public final byte variant;

    public ControllerContent(GameSettings settings, int changed, byte variant) {
        this.settings = settings;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        UiScreensKt.notificationToggles(this.settings, composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
