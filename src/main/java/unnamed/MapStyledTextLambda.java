/*
 * Keeps the arguments of one mapStyledText call in final fields so that invoke can run the same
 * call again with the composer it is handed. Only the changed flags differ between the first call
 * and a replay, since invoke adjusts them before passing them on.
 */
package unnamed;

import java.util.Map;

/**
 * Calls TextKt.mapStyledText again with the same arguments when its restart group recomposes.
 */
public final class MapStyledTextLambda implements ComposeFunction {
    public final AnnotatedString content;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map linkStyles;
    public final Command onLinkContentClick;
    public final TextStyle style;
    /**
     * The caller's changed flags as captured; invoke sets bit 0 on them and runs them through
     * ComposeBits.updateChangedFlags before each replay.
     */
    public final int changed;

    /**
     * Parameters come in the order invoke passes them to mapStyledText, with the composer left
     * out; each is kept in the field of the same name.
     */
    public MapStyledTextLambda(AnnotatedString content, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Map linkStyles, Command onLinkContentClick, TextStyle style,
            int changed) {
        this.content = content;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.linkStyles = linkStyles;
        this.onLinkContentClick = onLinkContentClick;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 forces the body to run on the restart.
        TextKt.mapStyledText(this.content, this.modifier, this.color, this.fontSize, this.letterSpacing, this.lineHeight, this.overflow,
                this.softWrap, this.maxLines, this.minLines, this.linkStyles, this.onLinkContentClick, this.style, (Composer) composer,
                ComposeBits.updateChangedFlags(this.changed | 1));
        // invoke must return an Object, and it returns UnitValue.INSTANCE after each replay.
        return UnitValue.INSTANCE;
    }
}
