package unnamed;

/**
 * Restart block of a game-state section of CityUiSections: variant 1 MoneySection, variant 2
 * FlagSection. It runs the section again with the first call's arguments and its changed bits,
 * bit 0 forced on.
 */
public final class SectionWrapper implements ComposeFunction {
    public final GameState map;
    public final ComposeFunction action;
    public final ContentSlot3 onClose;
    public final int changed;
    public final byte variant;

    public SectionWrapper(GameState map, ComposeFunction action, ContentSlot3 onClose, int changed, byte variant) {
        this.map = map;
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
            CityUiSections.MoneySection(this.map, this.action, this.onClose, composer, flags);
        } else {
            CityUiSections.FlagSection(this.map, this.action, this.onClose, composer, flags);
        }
        return UnitValue.INSTANCE;
    }
}
