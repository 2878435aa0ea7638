package unnamed;

/**
 * How a piece of text looks: its character settings (SpanStyle) and its paragraph settings
 * (ParagraphStyleConfig). Values left unspecified come from the style it is merged over.
 */
public class TextStyle {
    /** Nothing given: merging it over a style changes nothing. */
    public static final TextStyle DEFAULT = new TextStyle(Color2.UNSPECIFIED, TextUnit.UNSPECIFIED, null, null,
            TextUnit.UNSPECIFIED, AlignValue.UNSPECIFIED, TextUnit.UNSPECIFIED, 0);

    public final SpanStyle spanStyle;
    public final ParagraphStyleConfig paragraphStyle;

    public TextStyle(SpanStyle spanStyle, ParagraphStyleConfig paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    /**
     * Each set bit of mask leaves one value unspecified: 1 color, 2 fontSize, 4 fontWeight, 0x20
     * fontFamily, 0x80 letterSpacing, 0x8000 textAlign, 0x20000 lineHeight.
     */
    public TextStyle(long color, long fontSize, FontWeight fontWeight, FontFamilies fontFamily, long letterSpacing,
            int textAlign, long lineHeight, int mask) {
        this(new SpanStyle((mask & 1) != 0 ? Color2.UNSPECIFIED : color,
                        (mask & 2) != 0 ? TextUnit.UNSPECIFIED : fontSize,
                        (mask & 4) != 0 ? null : fontWeight, null, null,
                        (mask & 0x20) != 0 ? null : fontFamily, null,
                        (mask & 0x80) != 0 ? TextUnit.UNSPECIFIED : letterSpacing,
                        null, null, null, Color2.UNSPECIFIED, null, null, null),
                paragraph((mask & 0x8000) != 0 ? AlignValue.UNSPECIFIED : textAlign,
                        (mask & 0x20000) != 0 ? TextUnit.UNSPECIFIED : lineHeight, null));
    }

    private static ParagraphStyleConfig paragraph(int textAlign, long lineHeight, MotionSpec motion) {
        return new ParagraphStyleConfig(textAlign, DirectionValue.UNSPECIFIED, lineHeight, null, null, null,
                LineBreakValue.UNSPECIFIED, HyphensValue.UNSPECIFIED, motion);
    }

    public final long getColor() {
        return this.spanStyle.color.packedColor();
    }

    public final long getFontSize() {
        return this.spanStyle.fontSize;
    }

    public final long getLineHeight() {
        return this.paragraphStyle.lineHeight;
    }

    /** This style with other's given values laid over it; a null or DEFAULT other changes nothing. */
    public final TextStyle merge(TextStyle other) {
        if (other == null || other == DEFAULT) {
            return this;
        }
        return new TextStyle(this.spanStyle.mergeWith(other.spanStyle), this.paragraphStyle.a(other.paragraphStyle));
    }

    /**
     * style with the given values laid over it. Each set bit of mask leaves one value out: 1 color,
     * 2 fontSize, 4 fontWeight, 8 fontStyle, 0x20 fontFamily, 0x80 letterSpacing, 0x8000
     * textAlign, 0x20000 lineHeight.
     */
    public static TextStyle merge(TextStyle style, long color, long fontSize, FontWeight fontWeight,
            FontFamilies fontFamily, FontStyle fontStyle, long letterSpacing, int textAlign, long lineHeight, int mask) {
        SpanStyle span = SpanStyleMerger.merge(style.spanStyle,
                (mask & 1) != 0 ? Color2.UNSPECIFIED : color, null, Float.NaN,
                (mask & 2) != 0 ? TextUnit.UNSPECIFIED : fontSize,
                (mask & 4) != 0 ? null : fontWeight,
                (mask & 8) != 0 ? null : fontStyle, null,
                (mask & 0x20) != 0 ? null : fontFamily, null,
                (mask & 0x80) != 0 ? TextUnit.UNSPECIFIED : letterSpacing,
                null, null, null, Color2.UNSPECIFIED, null, null, null, null);
        ParagraphStyleConfig paragraph = style.paragraphStyle.a(paragraph(
                (mask & 0x8000) != 0 ? AlignValue.UNSPECIFIED : textAlign,
                (mask & 0x20000) != 0 ? TextUnit.UNSPECIFIED : lineHeight, null));
        return new TextStyle(span, paragraph);
    }

    /**
     * style with some values replaced outright. Each set bit of mask keeps style's own value: 1
     * color, 2 fontSize, 4 fontWeight, 0x20 fontFamily, 0x80 letterSpacing, 0x1000 textDecoration,
     * 0x20000 lineHeight.
     */
    public static TextStyle copy(TextStyle style, long color, long fontSize, FontWeight fontWeight,
            FontFamilies fontFamily, long letterSpacing, long lineHeight, TextDecoration textDecoration, int mask) {
        SpanStyle s = style.spanStyle;
        ParagraphStyleConfig p = style.paragraphStyle;
        SpanStyle span = new SpanStyle((mask & 1) != 0 ? s.color : color != Color2.UNSPECIFIED ? new ColorStyle(color) : ForegroundStyle.UNSPECIFIED,
                (mask & 2) != 0 ? s.fontSize : fontSize,
                (mask & 4) != 0 ? s.fontWeight : fontWeight,
                s.fontStyle, s.fontSynthesis,
                (mask & 0x20) != 0 ? s.fontFamily : fontFamily,
                s.fontFeatureSettings,
                (mask & 0x80) != 0 ? s.letterSpacing : letterSpacing,
                s.baselineShift, s.textGeometricTransform, s.localeList, s.background,
                (mask & 0x1000) != 0 ? s.textDecoration : textDecoration,
                s.shadow, s.platformStyle, s.drawStyle);
        ParagraphStyleConfig paragraph = new ParagraphStyleConfig(p.textAlign, p.textDirection,
                (mask & 0x20000) != 0 ? p.lineHeight : lineHeight, p.textIndent, p.platformStyle, p.lineHeightStyle,
                p.lineBreak, p.hyphens, p.textMotion);
        return new TextStyle(span, paragraph);
    }

    /**
     * style with every value it leaves unspecified filled in: black 14 sp text of normal weight,
     * no letter spacing, aligned to the start and running the layout's way unless the text says
     * otherwise.
     */
    public static TextStyle resolveDefaults(TextStyle style, LayoutDirection layoutDirection) {
        SpanStyle s = style.spanStyle;
        ParagraphStyleConfig p = style.paragraphStyle;
        ForegroundStyle color = s.color.packedColor() == Color2.UNSPECIFIED && s.color.brush() == null
                ? new ColorStyle(Color2.BLACK) : s.color;
        SpanStyle span = new SpanStyle(color,
                TextUnit.isUnspecified(s.fontSize) ? TextUnit.sp(ParagraphIntrinsics.DEFAULT_FONT_SIZE) : s.fontSize,
                s.fontWeight != null ? s.fontWeight : FontWeight.Normal,
                s.fontStyle != null ? s.fontStyle : FontStyle.NORMAL,
                s.fontSynthesis != null ? s.fontSynthesis : FontSynthesis.ALL,
                s.fontFamily, s.fontFeatureSettings,
                TextUnit.isUnspecified(s.letterSpacing) ? TextUnit.sp(0.0F) : s.letterSpacing,
                s.baselineShift != null ? s.baselineShift : BaselineShift.NONE,
                s.textGeometricTransform != null ? s.textGeometricTransform : TextGeometricTransform.NONE,
                s.localeList, s.background,
                s.textDecoration != null ? s.textDecoration : TextDecoration.NONE,
                s.shadow != null ? s.shadow : Shadow.NONE, s.platformStyle,
                s.drawStyle != null ? s.drawStyle : DefaultLayout.INSTANCE);
        // Direction codes: 4 from the content or else left to right, 5 or else right to left.
        int direction = p.textDirection != DirectionValue.UNSPECIFIED ? p.textDirection
                : layoutDirection == LayoutDirection.Rtl ? 5 : 4;
        ParagraphStyleConfig paragraph = new ParagraphStyleConfig(p.textAlign != AlignValue.UNSPECIFIED ? p.textAlign : 5,
                direction, p.lineHeight, p.textIndent != null ? p.textIndent : IndentSpec.NONE, p.platformStyle,
                p.lineHeightStyle, p.lineBreak != LineBreakValue.UNSPECIFIED ? p.lineBreak : LineBreakValue.SIMPLE,
                p.hyphens != HyphensValue.UNSPECIFIED ? p.hyphens : 1, p.textMotion != null ? p.textMotion : MotionSpec.STATIC);
        return new TextStyle(span, paragraph);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextStyle)) {
            return false;
        }
        TextStyle that = (TextStyle) other;
        return this.spanStyle.equals(that.spanStyle) && this.paragraphStyle.equals(that.paragraphStyle);
    }

    @Override
    public final int hashCode() {
        return this.spanStyle.hashCode() * 31 + this.paragraphStyle.hashCode();
    }

    @Override
    public final String toString() {
        return "TextStyle(" + this.spanStyle + ", " + this.paragraphStyle + ')';
    }
}
