/*
 * Forwards each of its eight static entry points to TextKt.styledText, unchanged and in the same
 * parameter order, so callers that reach text under different method names all draw it the same
 * way. No state is kept, and no argument is checked, defaulted or reordered. The composer, both
 * change masks and the defaults mask pass through as given, so their meaning is whatever
 * styledText gives them. Subclasses such as TextComponents or TextLabel add only a private
 * constructor and inherit these static methods under their own class names.
 */
package unnamed;

/**
 * The text composable (TextKt.styledText) under the names screens call it by; the classes each screen
 * names (Texts, TextViews, df2 ...) extend this one.
 */
public class TextCalls {
    /**
     * Protected rather than private so that the screen-named subclasses can extend this class; no
     * instance is ever needed, since every method is static.
     */
    protected TextCalls() {
    }

    /**
     * Has the same name as its target, and all twenty arguments pass straight through, so a change
     * to TextKt.styledText's signature means changing every method in this class in the same way.
     */
    public static void styledText(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        TextKt.styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /**
     * An identical forward to styledText; textDecoration keeps its AlignValue type here because it
     * is handed on as received.
     */
    public static void draw(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        TextKt.styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /**
     * Forwards exactly as styledText does, so text drawn through this name looks no different from
     * text drawn through the others.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        TextKt.styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /**
     * maxLines, minLines and overflow go through untouched, so any range rule on them is the one
     * that styledText applies.
     */
    public static void display(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        TextKt.styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /**
     * Forwards in the same way; color, fontSize, letterSpacing and lineHeight stay packed longs
     * and are neither unpacked nor checked here.
     */
    public static void drawText(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        TextKt.styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /**
     * Capitalised like a composable but behaves exactly as the lower-case forwards do, and the
     * Composer is passed on as received.
     */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        TextKt.styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /**
     * Forwards in the same way; a null onTextLayout or any style reaches styledText with no check
     * here.
     */
    public static void render(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        TextKt.styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /**
     * Forwards to styledText with every argument in its place, like the other seven methods.
     */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontFamilies fontFamily, FontWeight fontWeight,
            FontStyle fontStyle, long letterSpacing, AlignValue textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Command onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        TextKt.styledText(text, modifier, color, fontSize, fontFamily, fontWeight, fontStyle, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
