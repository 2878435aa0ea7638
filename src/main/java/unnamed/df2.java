package unnamed;

/**
 * The text composable (b, TextKt.styledText) and the text style local (a, TextKt.defaultStyle) under
 * the names these screens use.
 */
public final class df2 {
    public static final LazyFactory a = TextKt.defaultStyle;

    private df2() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        TextKt.styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
