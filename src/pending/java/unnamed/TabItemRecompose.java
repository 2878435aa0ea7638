/*
 * Holds the arguments and change bits of one SettingsComponentsKtRest.TabItem call so that a
 * Composer can run that call again. The fields are final, so every invoke repeats the same region,
 * flags, modifier and click slot. Only the first invoke argument is read, as the Composer. The
 * second is ignored, and UnitValue.INSTANCE is returned after TabItem finishes.
 */
package unnamed;

/**
 * Restart block of SettingsComponentsKtRest.TabItem: runs it again with the first call's
 * arguments and changed bits, bit 0 forced on.
 */
public final class TabItemRecompose implements ComposeFunction {
    public final Region region;
    public final boolean selected;
    public final boolean compact;
    public final Modifier modifier;
    public final ContentSlot3 onClick;
    public final int changed;

    public TabItemRecompose(Region region, boolean selected, boolean compact, Modifier modifier,
            ContentSlot3 onClick, int changed) {
        this.region = region;
        this.selected = selected;
        this.compact = compact;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The stored bits are not passed to TabItem directly; they first go through
        // ComposeBits.updateChangedFlags.
        SettingsComponentsKtRest.TabItem(this.region, this.selected, this.compact, this.modifier, this.onClick,
                composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
