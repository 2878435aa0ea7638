package unnamed;

/**
 * TextStyle under the name the lowered screens use; a is TextStyle.copy with the same parameters
 * and mask (each set bit keeps the style's own value), giving a zf2 again.
 */
public final class zf2 extends TextStyle {
    public zf2(SpanStyle spanStyle, ParagraphStyleConfig paragraphStyle) {
        super(spanStyle, paragraphStyle);
    }

    public static zf2 a(TextStyle style, long color, long fontSize, FontWeight fontWeight, FontFamilies fontFamily,
            long letterSpacing, long lineHeight, TextDecoration textDecoration, int mask) {
        TextStyle copy = TextStyle.copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight,
                textDecoration, mask);
        return new zf2(copy.spanStyle, copy.paragraphStyle);
    }
}
