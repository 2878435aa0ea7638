package unnamed;

/**
 * Restart block of SettingsComponentsKt.LabeledField: runs it again with the first call's
 * arguments and changed bits, bit 0 forced on.
 */
public final class LabeledFieldRecompose implements ComposeFunction {
    public final String label;
    public final ComposeFunction content;
    public final ContentSlot3 onClick;
    public final int changed;

    public LabeledFieldRecompose(String label, ComposeFunction content, ContentSlot3 onClick, int changed) {
        this.label = label;
        this.content = content;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        SettingsComponentsKt.LabeledField(this.label, this.content, this.onClick,
                composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
