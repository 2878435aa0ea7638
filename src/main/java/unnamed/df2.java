package unnamed;

/**
 * The text composable (b, TextKt.styledText) and the text style local (a, TextKt.defaultStyle) under
 * the names these screens use.
 */
public final class df2 extends TextCalls {
    public static final LazyFactory a = TextKt.defaultStyle;

    private df2() {
    }
}
