/*
 * Builds a new SpanStyle from a base style and override values passed one by one. merge is the
 * only entry point and keeps no state, so calls need no order.
 */
package unnamed;

/**
 * Lays one span style's values over another's: each value the upper style gives replaces the
 * lower one, each it leaves unspecified (null, Color2.UNSPECIFIED, TextUnit.UNSPECIFIED) keeps it.
 */
public final class SpanStyleMerger {
    private SpanStyleMerger() {
    }

    /**
     * The foreground is picked first: a brush of either known kind beats color, and color beats
     * the base's foreground. A NaN alpha means no alpha was given.
     */
    public static SpanStyle merge(SpanStyle base, long color, ShaderBrush brush, float alpha, long fontSize,
            FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamilies fontFamily,
            String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift,
            TextGeometricTransform textGeometricTransform, LocaleList localeList, long background,
            TextDecoration textDecoration, Shadow shadow, PlatformTextStyle platformStyle, DrawStyle drawStyle) {
        ForegroundStyle foreground;
        // The brush is tested before color, so color counts only when brush is null or of neither
        // kind.
        if (brush instanceof SolidColor) {
            // A solid brush is just a color; its alpha folds into the color's own.
            long solid = ((SolidColor) brush).value;
            // Worked case: alpha 0.5 over a solid color whose own alpha is 0.8 gives a color of
            // alpha 0.4. A NaN alpha keeps the solid color unchanged.
            foreground = new ColorStyle(Float.isNaN(alpha) ? solid : Color2.withAlpha(alpha * Color2.alpha(solid), solid));
        } else if (brush instanceof ShaderBrushBase) {
            // A shader brush keeps alpha beside it rather than in a color; a NaN alpha becomes 1,
            // fully opaque.
            foreground = new BrushStyle((ShaderBrushBase) brush, Float.isNaN(alpha) ? 1.0F : alpha);
        } else if (color != Color2.UNSPECIFIED) {
            foreground = new ColorStyle(color);
        } else {
            // With no usable brush and an unspecified color, the base's foreground object itself
            // is reused.
            foreground = base.color;
        }
        // A new SpanStyle is built every time, even when every override is unspecified and each
        // field equals the base's.
        return new SpanStyle(foreground,
                TextUnit.isUnspecified(fontSize) ? base.fontSize : fontSize,
                fontWeight != null ? fontWeight : base.fontWeight,
                fontStyle != null ? fontStyle : base.fontStyle,
                fontSynthesis != null ? fontSynthesis : base.fontSynthesis,
                fontFamily != null ? fontFamily : base.fontFamily,
                fontFeatureSettings != null ? fontFeatureSettings : base.fontFeatureSettings,
                TextUnit.isUnspecified(letterSpacing) ? base.letterSpacing : letterSpacing,
                baselineShift != null ? baselineShift : base.baselineShift,
                textGeometricTransform != null ? textGeometricTransform : base.textGeometricTransform,
                localeList != null ? localeList : base.localeList,
                background != Color2.UNSPECIFIED ? background : base.background,
                textDecoration != null ? textDecoration : base.textDecoration,
                shadow != null ? shadow : base.shadow,
                platformStyle != null ? platformStyle : base.platformStyle,
                drawStyle != null ? drawStyle : base.drawStyle);
    }
}
