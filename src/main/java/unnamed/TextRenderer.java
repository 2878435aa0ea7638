package unnamed;

/**
 * Text (TextKt.styledText) under the name some screens call it by.
 */
public final class TextRenderer {
    private TextRenderer() {
    }

    public static void styledText(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        TextKt.styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    public static void draw(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        TextKt.styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /** An annotated text (TextKt.mapStyledText). */
    public static void annotatedText(AnnotatedString text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, java.util.Map inlineContent, Command onTextLayout, TextStyle style,
            Composer composer, int changed) {
        TextKt.mapStyledText(text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines,
                inlineContent, onTextLayout, style, composer, changed);
    }
}
