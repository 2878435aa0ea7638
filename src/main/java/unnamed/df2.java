package unnamed;

/**
 * The text composable (b, TextKt.styledText) and the text style local (a, TextKt.defaultStyle) under
 * the names these screens use.
 */
public final class df2 extends TextCalls {
    public static final LazyFactory a = TextKt.defaultStyle;

    private df2() {
    }

    /** b for a modifier held under its short type, s51, as the chained short-name modifiers return it. */
    public static void b(String text, s51 modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        b(text, modifier instanceof Modifier ? (Modifier) modifier : modifier.then(Identity.companion), color, fontSize, fontFamily,
                fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
                style, composer, changed, changed1, defaults);
    }
}
