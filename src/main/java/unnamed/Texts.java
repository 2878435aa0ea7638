package unnamed;

/**
 * The text composable (TextKt.styledText) under the names these screens call it by.
 */
public final class Texts extends TextCalls {
    private Texts() {
    }
}
