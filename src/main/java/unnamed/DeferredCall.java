/*
 * Captures the arguments of one PageUiKt.LabeledProgressBar call so the composer can replay it. On
 * invoke, the passed changed value is ignored. Bit 0 is forced on in the saved flags, which then
 * pass through ComposerUtil.updateChangedFlags, and the call runs with the stored label, size,
 * text, style, modifier and mode.
 */
package unnamed;

public final class DeferredCall implements ComposeFunction {

    public final String label;
    public final float size;
    public final String text;
    public final ToolIcon style;
    public final Color2 modifier;
    public final short flags;
    public final byte mode;

    public DeferredCall(String str, float f, String str2, ToolIcon textStyle, Color2 modifier, int i,
            int i2) {
        this.label = str;
        this.size = f;
        this.text = str2;
        this.style = textStyle;
        this.modifier = modifier;
        // Narrowing keeps only the low 16 bits of the flags int and the low 8 bits of the mode
        // int.
        this.flags = (short) i;
        this.mode = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = ComposerUtil.updateChangedFlags(this.flags | 1);
        int i2 = this.mode;
        Object obj3 = this.text;
        PageUiKt.LabeledProgressBar(this.label, this.size, (String) obj3, this.style, this.modifier,
                composer, i, i2);
        return UnitValue.INSTANCE;
    }
}
