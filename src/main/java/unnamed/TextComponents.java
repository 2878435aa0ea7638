package unnamed;

/**
 * Text (TextKt.styledText) under the name some screens call it by.
 */
public final class TextComponents extends TextCalls {
    private TextComponents() {
    }
}
