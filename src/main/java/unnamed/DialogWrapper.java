/*
 * Captures one TitledDialog call, with its text, seven actions and changed bits, for the composer
 * to replay when that scope is invalidated. It builds nothing itself.
 */
package unnamed;

/**
 * Restart block of CityUiSections.TitledDialog: runs the title again with the first call's text,
 * actions and changed bits, bit 0 forced on.
 */
public final class DialogWrapper implements ComposeFunction {
    public final String text;
    public final ContentSlot3 a0;
    public final ContentSlot3 a1;
    public final ContentSlot3 a2;
    public final ContentSlot3 a3;
    public final ContentSlot3 a4;
    public final ContentSlot3 a5;
    public final ContentSlot3 a6;
    /**
     * Bit 0 is set before the call, so a first-call value of 4 replays as 5 before it goes through
     * ComposeBits.updateChangedFlags.
     */
    public final int changed;

    public DialogWrapper(String text, ContentSlot3 a0, ContentSlot3 a1, ContentSlot3 a2, ContentSlot3 a3,
            ContentSlot3 a4, ContentSlot3 a5, ContentSlot3 a6, int changed) {
        this.text = text;
        this.a0 = a0;
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.a4 = a4;
        this.a5 = a5;
        this.a6 = a6;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The composer comes from the first argument, and the second is not read.
        CityUiSections.TitledDialog(this.text, this.a0, this.a1, this.a2, this.a3, this.a4, this.a5, this.a6,
                composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
