package unnamed;

/**
 * Restart block of the layers screens of UiScreensKt: variant 0 layersScreen, variant 1
 * layersScreen2, run again for the same settings with the first call's changed bits, bit 0 forced on.
 */
public final class ScreenWrapper implements ComposeFunction {
    public final GameSettings settings;
    public final ContentSlot3 onClose;
    public final int changed;
    public final byte variant;

    public ScreenWrapper(GameSettings settings, ContentSlot3 onClose, int changed, byte variant) {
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
            UiScreensKt.layersScreen(this.settings, this.onClose, composer, flags);
        } else {
            UiScreensKt.layersScreen2(this.settings, this.onClose, composer, flags);
        }
        return UnitValue.INSTANCE;
    }
}
