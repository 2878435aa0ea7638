package unnamed;

/**
 * Text (TextKt.styledText) under the name some screens call it by.
 */
public final class TextRenderer extends TextCalls {
    private TextRenderer() {
    }

    /** An annotated text (TextKt.mapStyledText). */
    public static void annotatedText(AnnotatedString text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, java.util.Map inlineContent, Command onTextLayout, TextStyle style,
            Composer composer, int changed) {
        TextKt.mapStyledText(text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines,
                inlineContent, onTextLayout, style, composer, changed);
    }
}
