package unnamed;

/**
 * The text composable (TextKt.styledText) under the name these screens call it by.
 */
public final class TextLabel extends TextCalls {
    private TextLabel() {
    }
}
