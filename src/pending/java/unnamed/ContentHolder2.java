/*
 * Keeps the arguments and changed flags of one factoryScreen call, and each invoke calls
 * factoryScreen again with them and the composer it is given.
 */
package unnamed;

/**
 * Restart block of UiScreensKt.factoryScreen (variant 7): runs it again with the first call's
 * arguments and changed bits, bit 0 forced on.
 */
public final class ContentHolder2 implements ComposeFunction {
    public final byte variant;
    /**
     * Bit 0 is ORed in before updateChangedFlags on each invoke, so stored flags 0 become 1 and 6
     * become 7.
     */
    public final int changed;
    public final WorldMap worldMap;
    public final ComposeFunction action;
    public final Channel onSelect;
    public final ContentSlot3 onClose;

    public ContentHolder2(byte variant, int changed, WorldMap worldMap, ComposeFunction action, Channel onSelect,
            ContentSlot3 onClose) {
        this.variant = variant;
        this.changed = changed;
        this.worldMap = worldMap;
        this.action = action;
        this.onSelect = onSelect;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only p1 is read, as the composer.
        UiScreensKt.factoryScreen(this.worldMap, this.action, this.onSelect, this.onClose, composer,
                ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
