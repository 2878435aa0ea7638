package unnamed;

/**
 * Helpers under the name their callers use; each delegates to the class that holds it.
 */
public final class ChunkEncoder {
    private ChunkEncoder() {
    }

    /** The value of local where node is attached (CompositionLocals.currentValueOf). */
    public static Object readLocal(BaseModifierNode node, CompositionLocal local) {
        return CompositionLocals.currentValueOf(node, local);
    }

    /** A text (BasicText.renderText). */
    public static void renderText(String text, Modifier modifier, TextStyle style, Command onTextLayout, int overflow, boolean softWrap,
            int maxLines, int minLines, ContentSlot3 color, Composer composer, int changed, int defaults) {
        BasicText.renderText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color, composer, changed, defaults);
    }

    /** An annotated text (BasicText.renderMapText). */
    public static void renderMapText(AnnotatedString text, Modifier modifier, TextStyle style, Command onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, java.util.Map inlineContent, Composer composer, int changed, int changed1) {
        BasicText.renderMapText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, composer,
                changed, changed1);
    }

    /**
     * A file of the base pack, whole, by its name (the copy of this call in ProviderFactory names it
     * readFileBytes): the app ships the pack with its resource files (ResourceFileReader).
     */
    public static byte[] encode(String name) {
        return ResourceFileReader.readBytes("composeResources/com.rm.interchange.res/files/base/" + name);
    }

    /** An ARGB value written as a long literal (Color(0xFF666666)), packed as an sRGB color. */
    public static long packColor(long argb) {
        return Color2.fromArgb((int) argb);
    }
}
