package unnamed;

/**
 * The text composable (TextKt.styledText) under the name these screens call it by.
 */
public final class gz1 extends TextCalls {
    private gz1() {
    }
}
