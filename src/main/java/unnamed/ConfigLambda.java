/*
 * Composable callback that renders a text button from the label, the enabled and selected flags
 * and the content slot captured at construction; each call forwards them with the caller's
 * composer to UiComponents.renderTextButton and returns the unit value.
 */
package unnamed;

public final class ConfigLambda implements gh0 {
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final ContentSlot3 content;
    public final short mode;
    public final byte care;

    public ConfigLambda(String str, boolean z, boolean z2, ContentSlot3 action, int i, int i2) {
        this.label = str;
        this.enabled = z;
        this.selected = z2;
        this.content = action;
        this.mode = (short) i;
        this.care = (byte) i2;
    }

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.label;
        // The low bit of mode is set before cw0.K; care passes through unchanged.
        int intValue = cw0.K(this.mode | 1);
        UiComponents.renderTextButton(str, this.enabled, this.selected, this.content, composer, intValue, this.care);
        return UnitValue.INSTANCE;
    }
}
