/*
 * Stores the arguments of one toggle row and, when invoked with a Composer, renders it by passing
 * the label, checked and enabled flags, callback and defaults to SettingsComponentsKt.toggleRow.
 */
package unnamed;

public final class TextBody implements BinaryOperation {

    public final boolean checked;

    public final boolean enabled;

    public final ContentSlot3 onToggle;

    public final int changed;

    public final byte defaults;

    public final String label;

    public TextBody(String str, boolean z, boolean z5, ContentSlot3 vzVar, int i10, int i11) {
        this.label = str;
        this.checked = z;
        this.enabled = z5;
        this.onToggle = vzVar;
        this.changed = i10;
        this.defaults = (byte) i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // ORing 1 sets bit 0 of the stored changed flags before ComposerUtil.updateChangedFlags
        // computes the flags word that is passed on.
        SettingsComponentsKt.toggleRow(this.label, this.checked, this.enabled, this.onToggle, composer, ComposerUtil.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
