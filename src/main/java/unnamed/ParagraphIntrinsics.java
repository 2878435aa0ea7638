/*
 * Turns a styled text into what Android's text layout needs, and measures it. The constructor
 * resolves the base style into a StyledTextPaint: pixel size, typeface, spacing, transform,
 * locale, color and decorations. It then wraps the text in spans for the paragraph background, the
 * line height and each styled range, and builds a TextMeasurer over that text and paint.
 * getMaxWidth asks the measurer for the one-line width, while getMinWidth measures each line-break
 * segment with the same paint and caches the widest.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import java.text.BreakIterator;
import java.util.List;

/**
 * A text with its style turned into what Android lays out: a paint set up from the style's
 * character settings and the text with spans for its styled parts. Also tells how wide the text
 * is on one line (getMaxWidth) and how narrow it can get, its longest word (getMinWidth).
 */
public final class ParagraphIntrinsics {
    /** Font size when the style gives none, in sp. */
    public static final float DEFAULT_FONT_SIZE = 14.0F;

    public final AnnotatedText text;
    public final TextStyle style;
    public final Density density;
    public final FontFamilyResolver fontFamilyResolver;
    public final List placeholders;
    public final boolean softWrap;
    public final StyledTextPaint paint;
    public final CharSequence charSequence;
    /** Direction code as TextDirections reads it. */
    public final int textDirection;
    private final TextMeasurer layoutIntrinsics;
    private float minWidth = Float.NaN;

    public ParagraphIntrinsics(AnnotatedText text, Density density, FontFamilyResolver fontFamilyResolver, TextStyle style,
            List placeholders, boolean softWrap) {
        this.text = text;
        this.style = style;
        this.density = density;
        // Must be assigned before spanned runs below, because that method resolves each range's
        // typeface through this field.
        this.fontFamilyResolver = fontFamilyResolver;
        this.placeholders = placeholders;
        this.softWrap = softWrap;
        StyledTextPaint paint = new StyledTextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = density.getDensity();
        SpanStyle span = style.spanStyle;
        // The fallback base is 14 sp in pixels: at font scale 1.0 and density 2.0 it is 28 px. An
        // em size multiplies this base, so 1.5 em gives 42 px.
        float textSize = fontSizePx(span.fontSize, density, DEFAULT_FONT_SIZE * density.getFontScale() * density.getDensity());
        paint.setTextSize(textSize);
        paint.setTypeface(fontFamilyResolver.resolve(span.fontFamily, span.fontWeight, span.fontStyle));
        if (span.fontFeatureSettings != null) {
            paint.setFontFeatureSettings(span.fontFeatureSettings);
        }
        long letterSpacing = span.letterSpacing;
        // Paint letter spacing is in ems, so an em value passes straight through. An sp value
        // becomes pixels divided by the text size: 2 sp at density 2.0 is 4 px, which over 28 px
        // is about 0.143 em. The sp case is skipped at zero size so nothing divides by zero, and
        // other units leave the paint's default.
        if (TextUnit.getType(letterSpacing) == TextUnit.TYPE_EM) {
            paint.setLetterSpacing(TextUnit.getRawValue(letterSpacing));
        } else if (TextUnit.getType(letterSpacing) == TextUnit.TYPE_SP && textSize > 0.0F) {
            paint.setLetterSpacing(density.toPx(letterSpacing) / textSize);
        }
        if (span.textGeometricTransform != null) {
            paint.setTextScaleX(span.textGeometricTransform.scaleX);
            paint.setTextSkewX(span.textGeometricTransform.skewX);
        }
        // Only the first locale of a non-empty list is set. getMinWidth later picks its line-break
        // rules from this paint locale.
        if (span.localeList != null && !span.localeList.locales.isEmpty()) {
            paint.setTextLocale(span.localeList.first());
        }
        paint.setColor2(span.color.packedColor());
        paint.setShadow(span.shadow);
        paint.setTextDecoration(span.textDecoration);
        paint.setDrawStyle(span.drawStyle);
        this.paint = paint;
        // Runs after the paint is set up and receives the same textSize, so em line heights scale
        // with the base font.
        this.charSequence = spanned(text, span, style, density, textSize);
        this.textDirection = directionCode(style.paragraphStyle.textDirection);
        this.layoutIntrinsics = new TextMeasurer(this.charSequence, paint, this.textDirection);
    }

    /**
     * Converts a packed font size to pixels: sp goes through density, em is a multiple of base,
     * and any other unit, unspecified included, falls back to base.
     */
    private static float fontSizePx(long fontSize, Density density, float base) {
        long type = TextUnit.getType(fontSize);
        if (type == TextUnit.TYPE_SP) {
            return density.toPx(fontSize);
        }
        if (type == TextUnit.TYPE_EM) {
            return TextUnit.getRawValue(fontSize) * base;
        }
        return base;
    }

    /**
     * Maps the paragraph direction value to the measurer's code: 1 to 0, 2 to 1, 5 to 3, and every
     * other value to 2.
     */
    private static int directionCode(int textDirection) {
        switch (textDirection) {
            case 1: return 0;
            case 2: return 1;
            case 5: return 3;
            default: return 2;
        }
    }

    // The whole text's background and line height, and each styled part's own settings, as spans.
    private CharSequence spanned(AnnotatedText text, SpanStyle base, TextStyle style, Density density, float textSize) {
        long lineHeight = style.paragraphStyle.lineHeight;
        boolean hasLineHeight = !TextUnit.isUnspecified(lineHeight);
        // With no styled ranges, no background and no line height there is nothing to span, so the
        // original text is returned without a SpannableString copy.
        if (text.spanStyles.isEmpty() && base.background == Color2.UNSPECIFIED && !hasLineHeight) {
            return text.text;
        }
        SpannableString out = new SpannableString(text.text);
        int length = text.text.length();
        if (base.background != Color2.UNSPECIFIED) {
            out.setSpan(new BackgroundColorSpan(Color2.toArgb(base.background)), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (hasLineHeight) {
            // An em line height scales the base text size, so 1.5 em at 28 px is 42 px; other
            // units go through density. Without a line height style, the default rule supplies the
            // trimming and alignment.
            float px = TextUnit.getType(lineHeight) == TextUnit.TYPE_EM ? TextUnit.getRawValue(lineHeight) * textSize
                    : density.toPx(lineHeight);
            LineHeightRule rule = style.paragraphStyle.lineHeightStyle != null ? style.paragraphStyle.lineHeightStyle
                    : LineHeightRule.DEFAULT;
            out.setSpan(new TopRatioLineHeightSpan(px, length, rule.trimFirstLineTop(), rule.trimLastLineBottom(),
                    rule.alignment, 0), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        for (int i = 0; i < text.spanStyles.size(); i++) {
            Timestamp range = (Timestamp) text.spanStyles.get(i);
            // Ranges whose item is not a SpanStyle, or whose start is not before their end, add
            // nothing.
            if (!(range.item instanceof SpanStyle) || range.start >= range.end) {
                continue;
            }
            SpanStyle s = (SpanStyle) range.item;
            int start = range.start;
            // The end is clamped to the text length so a range running past the text stops there;
            // the start is used as given.
            int end = Math.min(range.end, length);
            // Exclusive at both ends, so text inserted at a range's edge does not take its style.
            int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            long color = s.color.packedColor();
            if (color != Color2.UNSPECIFIED) {
                out.setSpan(new ForegroundColorSpan(Color2.toArgb(color)), start, end, flags);
            }
            long type = TextUnit.getType(s.fontSize);
            if (type == TextUnit.TYPE_SP) {
                // Absolute sizes are rounded to whole pixels; false marks the value as pixels
                // rather than dip.
                out.setSpan(new AbsoluteSizeSpan(Math.round(density.toPx(s.fontSize)), false), start, end, flags);
            } else if (type == TextUnit.TYPE_EM) {
                out.setSpan(new RelativeSizeSpan(TextUnit.getRawValue(s.fontSize)), start, end, flags);
            }
            // A range giving only some of family, weight and style takes the rest from the base
            // style, so a range that sets only the weight keeps the base family.
            if (s.fontFamily != null || s.fontWeight != null || s.fontStyle != null) {
                out.setSpan(new FontSpan(this.fontFamilyResolver.resolve(s.fontFamily != null ? s.fontFamily : base.fontFamily,
                        s.fontWeight != null ? s.fontWeight : base.fontWeight, s.fontStyle != null ? s.fontStyle : base.fontStyle),
                        (byte) 1), start, end, flags);
            }
            if (s.fontFeatureSettings != null) {
                out.setSpan(new FontSpan(s.fontFeatureSettings, (byte) 0), start, end, flags);
            }
            type = TextUnit.getType(s.letterSpacing);
            if (type == TextUnit.TYPE_SP) {
                out.setSpan(new LetterSpacingSpan(density.toPx(s.letterSpacing)), start, end, flags);
            } else if (type == TextUnit.TYPE_EM) {
                out.setSpan(new LetterSpacingEmSpan(TextUnit.getRawValue(s.letterSpacing)), start, end, flags);
            }
            if (s.background != Color2.UNSPECIFIED) {
                out.setSpan(new BackgroundColorSpan(Color2.toArgb(s.background)), start, end, flags);
            }
            if (s.textDecoration != null) {
                // Bit 1 of the mask adds an underline and bit 2 a strike-through; with both bits
                // set, both spans are added.
                if ((s.textDecoration.mask & 1) != 0) {
                    out.setSpan(new UnderlineSpan(), start, end, flags);
                }
                if ((s.textDecoration.mask & 2) != 0) {
                    out.setSpan(new StrikethroughSpan(), start, end, flags);
                }
            }
        }
        return out;
    }

    /** Width of the text on one line, in pixels. */
    public final float getMaxWidth() {
        return this.layoutIntrinsics.getWidth();
    }

    /** Width of the widest word, the least the text can be wrapped to. */
    public final float getMinWidth() {
        // NaN marks the width as not yet measured; the first call computes it and later calls
        // return the cached value.
        if (Float.isNaN(this.minWidth)) {
            BreakIterator words = BreakIterator.getLineInstance(this.paint.getTextLocale());
            CharSequence cs = this.charSequence;
            words.setText(cs.toString());
            float widest = 0.0F;
            int start = words.first();
            // Each segment runs from one line-break opportunity to the next and is measured with
            // its spans and the base paint. Empty text yields no segment, so the width stays 0.
            for (int end = words.next(); end != BreakIterator.DONE; start = end, end = words.next()) {
                widest = Math.max(widest, Layout.getDesiredWidth(cs, start, end, this.paint));
            }
            this.minWidth = widest;
        }
        return this.minWidth;
    }

    /** Fonts here are the platform's, loaded at once, so a measure never goes stale. */
    public final boolean isStale() {
        return false;
    }
}
