package unnamed;

/**
 * The text composable (TextKt.styledText) under the name these screens call it by.
 */
public final class TextBlocks extends TextCalls {
    private TextBlocks() {
    }
}
