/*
 * Captures every argument of one TextKt.styledText call at construction and replays them each time
 * invoke is called with a Composer and an Integer. The fields map to styledText's parameters by
 * position, not by their names.
 */
package unnamed;

public final class TextItemContent implements ComposeFunction {
    public final String text;
    public final Modifier textModifier;
    public final long textColor;
    public final long fontSizeValue;
    public final FontFamilies fontFamilyValue;
    public final FontWeight textAlignValue;
    public final FontStyle lineHeightValue;
    public final long letterSpacingValue;
    public final AlignValue textDecorationValue;
    public final long shadowValue;
    public final byte maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final byte minLines;
    public final Command style;
    public final TextStyle fontWeight;
    public final int startPadding;
    public final int endPadding;
    public final int topPadding;

    public TextItemContent(String str, Modifier textModifier, long j, long j2, FontFamilies fontFamily, FontWeight fontWeight, FontStyle lineHeight, long j3, AlignValue arrowSpec, long j4, int i, boolean z, int i2, int i3, Command style, TextStyle style2, int i4, int i5, int i6) {
        this.text = str;
        this.textModifier = textModifier;
        this.textColor = j;
        this.fontSizeValue = j2;
        this.fontFamilyValue = fontFamily;
        this.textAlignValue = fontWeight;
        this.lineHeightValue = lineHeight;
        this.letterSpacingValue = j3;
        this.textDecorationValue = arrowSpec;
        this.shadowValue = j4;
        // maxLines and minLines are narrowed to byte, so values above 127 wrap; e.g. 300 is stored
        // as 44.
        this.maxLines = (byte) i;
        this.softWrap = z;
        this.overflow = i2;
        this.minLines = (byte) i3;
        this.style = style;
        this.fontWeight = style2;
        this.startPadding = i4;
        this.endPadding = i5;
        this.topPadding = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set before normalize, so e.g. 6 becomes 7. endPadding is normalized
        // without it, and topPadding is passed unchanged.
        int normalize = ComposerUtil.normalize(this.startPadding | 1);
        int normalize2 = ComposerUtil.normalize(this.endPadding);
        TextKt.styledText(this.text, this.textModifier, this.textColor, this.fontSizeValue, this.fontFamilyValue, this.textAlignValue, this.lineHeightValue, this.letterSpacingValue, this.textDecorationValue, this.shadowValue, this.maxLines, this.softWrap, this.overflow, this.minLines, this.style, this.fontWeight, composer, normalize, normalize2, this.topPadding);
        return Unit.INSTANCE;
    }
}
