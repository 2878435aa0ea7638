package unnamed;

/**
 * The game's text styles: sizes and weights only, so the colour comes from the theme where the text
 * is drawn. The screens read one style under several names.
 */
public abstract class Fonts {
    public static final zf2 body = style(14.0F, FontWeight.Normal);
    public static final zf2 BODY = body;
    public static final zf2 bodyStyle = body;
    public static final zf2 regular = body;
    public static final zf2 DEFAULT_STYLE = body;
    public static final zf2 bold = style(14.0F, FontWeight.Bold);
    public static final zf2 EMPHASIS_STYLE = bold;
    public static final TextStyle italic = TextStyle.merge(body, 0L, 0L, null, null, FontStyle.ITALIC, 0L, 0, 0L,
            1 | 2 | 4 | 0x20 | 0x80 | 0x8000 | 0x20000);
    /**
     * Body text with figures of one width, so numbers in columns and counters line up.
     */
    public static final TextStyle mono = new TextStyle(new SpanStyle(Color2.UNSPECIFIED, TextUnit.sp(14.0F), FontWeight.Normal,
            null, null, null, "tnum", TextUnit.UNSPECIFIED, null, null, null, Color2.UNSPECIFIED, null, null, null),
            body.paragraphStyle);
    public static final zf2 bodySmall = style(12.0F, FontWeight.Normal);
    public static final zf2 smallStyle = bodySmall;
    public static final zf2 caption = bodySmall;
    public static final zf2 rowSubtitle = bodySmall;
    public static final zf2 rowTitle = style(14.0F, FontWeight.Medium);
    public static final zf2 value = rowTitle;
    public static final zf2 labelStyle = style(13.0F, FontWeight.Medium);
    public static final zf2 chip = labelStyle;
    public static final zf2 button = labelStyle;
    public static final zf2 sliderLabel = labelStyle;
    public static final zf2 sectionHeader = style(15.0F, FontWeight.SemiBold);
    public static final zf2 headerStyle = sectionHeader;
    public static final zf2 title = style(18.0F, FontWeight.Bold);
    public static final zf2 titleStyle = title;

    // Made as zf2, the type the lowered screens hold a style by.
    private static zf2 style(float size, FontWeight weight) {
        TextStyle style = new TextStyle(Color2.UNSPECIFIED, TextUnit.sp(size), weight, null, TextUnit.UNSPECIFIED, AlignValue.UNSPECIFIED,
                TextUnit.UNSPECIFIED, 0);
        return new zf2(style.spanStyle, style.paragraphStyle);
    }
}
