package unnamed;

/**
 * The text composable (TextKt.styledText) under the names these screens call it by.
 */
public final class TextComposables extends TextCalls {
    private TextComposables() {
    }
}
