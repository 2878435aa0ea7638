package unnamed;

/**
 * The text composable (TextKt.styledText) under the name these screens call it by.
 */
public final class TextBlocks {
    private TextBlocks() {
    }

    public static void styledText(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        TextKt.styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
