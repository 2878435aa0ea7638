/*
 * Captures every argument a control button needs: icon, label, description, click callback,
 * enabled flag, alpha, content and flag words. When invoked with a Composer, it renders the button
 * by forwarding all of them to ControlButton.controlButton.
 */
package unnamed;

public final class LabelBody implements BinaryOperation {

    public final String label;

    public final String description;

    public final ContentSlot3 onClick;

    public final boolean enabled;

    public final Alpha alpha;

    public final ComposeFunction content;

    public final int changed;

    public final byte defaults;

    public final ToolIcon icon;

    public LabelBody(ToolIcon canvasModel, String str, String str2, ContentSlot3 vzVar, boolean z, Alpha alpha, ComposeFunction nb2, int i10, int i11) {
        this.icon = canvasModel;
        this.label = str;
        this.description = str2;
        this.onClick = vzVar;
        this.enabled = z;
        this.alpha = alpha;
        this.content = nb2;
        this.changed = i10;
        // Only the low eight bits of i11 survive the narrowing to byte.
        this.defaults = (byte) i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the stored changed flags is forced on before AppHelpers.updateChangedFlags
        // computes the flags word for controlButton.
        int changedFlags = AppHelpers.updateChangedFlags(this.changed | 1);
        ControlButton.controlButton(this.icon, this.label, this.description, this.onClick, this.enabled, this.alpha, this.content, composer, changedFlags, this.defaults);
        return xk2.a;
    }
}
