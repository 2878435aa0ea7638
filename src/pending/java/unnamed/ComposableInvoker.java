/*
 * Captures every argument of one UiHelpers.render call, so that render can be repeated later when
 * invoked with a composer and an int.
 */
package unnamed;

public final class ComposableInvoker implements BinaryOperation {
    public final ModifierNode2 modifier;
    public final Placement placement;
    public final int maxLines;
    public final long timeoutMillis;
    public final Command onValueChange;
    public final Command onDismiss;
    public final ComposeFunction content;
    public final ComposeFunction trailingIcon;
    public final ComposableHolder shape;
    public final int changed;
    public final short defaults;

    public ComposableInvoker(ModifierNode2 modifier, Placement placement, int maxLines, long timeoutMillis, Command onValueChange, Command onDismiss, ComposeFunction content, ComposeFunction trailingIcon, ComposableHolder shape, int changed, int defaults) {
        this.modifier = modifier;
        this.placement = placement;
        this.maxLines = maxLines;
        this.timeoutMillis = timeoutMillis;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.content = content;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.changed = changed;
        // Only the low 16 bits are kept; for example, a defaults value of 65539 (0x10003) is
        // stored as 3.
        this.defaults = (short) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Number) obj2).intValue();
        // changed | 1 forces the lowest bit on before AppHelpers.spreadBits, so a changed value of
        // 4 passes spreadBits(5).
        UiHelpers.render(this.modifier, this.placement, this.maxLines, this.timeoutMillis, this.onValueChange, this.onDismiss, this.content, this.trailingIcon, this.shape, composer, AppHelpers.spreadBits(this.changed | 1), this.defaults);
        return UnitResult.INSTANCE;
    }
}
