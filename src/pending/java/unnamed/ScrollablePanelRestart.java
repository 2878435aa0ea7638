/*
 * Keeps every argument of one ScrollablePanel call in final fields so that invoke can draw the
 * panel again later. Only the first argument of invoke is used, cast to Composer; the second is
 * ignored and the result is always UnitValue.INSTANCE.
 */
package unnamed;

/**
 * Restart block of UiComponents.ScrollablePanel: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on.
 */
public final class ScrollablePanelRestart implements ComposeFunction {
    public final String title;
    public final ContentSlot3 onBack;
    public final s51 modifier;
    public final Object scrollKey;
    public final float headerHeight;
    public final ow content;
    public final ow footer;
    public final int changed;

    public ScrollablePanelRestart(String title, ContentSlot3 onBack, s51 modifier, Object scrollKey,
            float headerHeight, ow content, ow footer, int changed) {
        this.title = title;
        this.onBack = onBack;
        this.modifier = modifier;
        this.scrollKey = scrollKey;
        this.headerHeight = headerHeight;
        this.content = content;
        this.footer = footer;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // For changed 0x24, the value given to updateChangedFlags is 0x25. The fields are passed
        // in the same order the constructor took them.
        UiComponents.ScrollablePanel(this.title, this.onBack, this.modifier, this.scrollKey, this.headerHeight,
                this.content, this.footer, composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
