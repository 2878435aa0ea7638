package unnamed;

/**
 * Restart block of a world screen of UiScreensKt: variant 1 flagScreen, variant 2 moneyScreen, run
 * again with the first call's arguments and changed bits, bit 0 forced on.
 */
public final class ContentWrapper implements ComposeFunction {
    public final WorldMap worldMap;
    public final ComposeFunction action;
    public final ContentSlot3 onClose;
    public final int changed;
    public final byte variant;

    public ContentWrapper(WorldMap worldMap, ComposeFunction action, ContentSlot3 onClose, int changed,
            byte variant) {
        this.worldMap = worldMap;
        this.action = action;
        this.onClose = onClose;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ComposeBits.updateChangedFlags(this.changed | 1);
        if (this.variant == 1) {
            UiScreensKt.flagScreen(this.worldMap, this.action, this.onClose, composer, flags);
        } else {
            UiScreensKt.moneyScreen(this.worldMap, this.action, this.onClose, composer, flags);
        }
        return UnitValue.INSTANCE;
    }
}
