package unnamed;

/**
 * The game's text styles: sizes and weights only, so the colour comes from the theme where the text
 * is drawn. The screens read one style under several names.
 */
public abstract class Fonts {
    public static final TextStyle body = style(14.0F, FontWeight.Normal);
    public static final TextStyle BODY = body;
    public static final TextStyle bodyStyle = body;
    public static final TextStyle regular = body;
    public static final TextStyle DEFAULT_STYLE = body;
    public static final TextStyle bold = style(14.0F, FontWeight.Bold);
    public static final TextStyle EMPHASIS_STYLE = bold;
    public static final TextStyle italic = TextStyle.merge(body, 0L, 0L, null, null, FontStyle.ITALIC, 0L, 0, 0L,
            1 | 2 | 4 | 0x20 | 0x80 | 0x8000 | 0x20000);
    /**
     * Body text with figures of one width, so numbers in columns and counters line up.
     */
    public static final TextStyle mono = new TextStyle(new SpanStyle(Color2.UNSPECIFIED, TextUnit.sp(14.0F), FontWeight.Normal,
            null, null, null, "tnum", TextUnit.UNSPECIFIED, null, null, null, Color2.UNSPECIFIED, null, null, null),
            body.paragraphStyle);
    public static final TextStyle bodySmall = style(12.0F, FontWeight.Normal);
    public static final TextStyle smallStyle = bodySmall;
    public static final TextStyle caption = bodySmall;
    public static final TextStyle rowSubtitle = bodySmall;
    public static final TextStyle rowTitle = style(14.0F, FontWeight.Medium);
    public static final TextStyle value = rowTitle;
    public static final TextStyle labelStyle = style(13.0F, FontWeight.Medium);
    public static final TextStyle chip = labelStyle;
    public static final TextStyle button = labelStyle;
    public static final TextStyle sliderLabel = labelStyle;
    public static final TextStyle sectionHeader = style(15.0F, FontWeight.SemiBold);
    public static final TextStyle headerStyle = sectionHeader;
    public static final TextStyle title = style(18.0F, FontWeight.Bold);
    public static final TextStyle titleStyle = title;

    private static TextStyle style(float size, FontWeight weight) {
        return new TextStyle(Color2.UNSPECIFIED, TextUnit.sp(size), weight, null, TextUnit.UNSPECIFIED, AlignValue.UNSPECIFIED,
                TextUnit.UNSPECIFIED, 0);
    }
}
