package unnamed;

/**
 * Text styles under the name the board's toolbar, the selection bar and the action rows take them
 * by: the default, body and primary style is the theme's body font (Fonts.body), the secondary one
 * its small body font (Fonts.bodySmall).
 */
public final class TextDefaults extends TextStyle {
    public static final TextDefaults defaultStyle = new TextDefaults(Fonts.body);
    public static final TextDefaults bodyStyle = defaultStyle;
    public static final TextDefaults BODY_STYLE = defaultStyle;
    public static final TextDefaults STYLE_PRIMARY = defaultStyle;
    public static final TextDefaults STYLE_SECONDARY = new TextDefaults(Fonts.bodySmall);

    private TextDefaults(TextStyle style) {
        super(style.spanStyle, style.paragraphStyle);
    }
}
