/*
 * Measures a CharSequence drawn with a TextPaint and a text direction. It computes three results
 * lazily and caches each on first use: boring-layout metrics, the text stripped of spans that do
 * not affect metrics, and a width. getWidth takes the metrics width when the text is boring and
 * otherwise falls back to the desired width of the sanitized text. It adds 0.5 when letter spacing
 * applies. Because results are cached, later changes to the paint or to the text contents are not
 * picked up.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;
    /**
     * NaN marks the width as not yet computed, since 0 is a valid cached width.
     */
    public float width;
    public float minWidth;
    /**
     * Kept as a separate flag because null is a valid cached metrics result, meaning the text is
     * not boring.
     */
    public boolean metricsComputed;
    public BoringLayout.Metrics metrics;
    public CharSequence sanitizedText;

    public TextMeasurer(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        this.width = Float.NaN;
        this.minWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics() {
        BoringLayout.Metrics metrics;
        if (!this.metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirections.heuristicFor(this.textDirection);
            int i = Build.VERSION.SDK_INT;
            CharSequence charSequence = this.text;
            TextPaint paint = this.paint;
            // On API 33 and up the direction heuristic is passed to the measurement. Below that,
            // right-to-left text is reported as not boring (null), and only other text goes to
            // BoringLayout.isBoring.
            if (i >= 33) {
                metrics = BoringMetricsApi33.isBoring(charSequence, paint, heuristic);
            } else if (heuristic.isRtl(charSequence, 0, charSequence.length())) {
                metrics = null;
            } else {
                metrics = BoringLayout.isBoring(charSequence, paint, null);
            }
            this.metrics = metrics;
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    // Drops spans that do not affect measurement; the result is cached.
    public final CharSequence getSanitizedText() {
        boolean hasStyle;
        CharSequence charSequence = this.sanitizedText;
        if (charSequence != null) {
            charSequence.getClass();
            return charSequence;
        }
        CharSequence charSequence2 = this.text;
        if (charSequence2 instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence2;
            // nextSpanTransition returns the limit when no CharacterStyle span boundary lies in
            // range, so any other value means at least one such span exists.
            hasStyle = spanned.nextSpanTransition(-1, spanned.length(), CharacterStyle.class) != spanned.length();
            if (hasStyle) {
                int length = charSequence2.length();
                CharacterStyle[] spans = spanned.getSpans(0, length, CharacterStyle.class);
                if (spans != null && spans.length != 0) {
                    SpannableString spannableString = null;
                    for (CharacterStyle characterStyle : spans) {
                        if (!(characterStyle instanceof MetricAffectingSpan)) {
                            // The copy is made only on the first span that must go, so text whose
                            // spans all affect metrics is kept as the same object.
                            if (spannableString == null) {
                                spannableString = new SpannableString(charSequence2);
                            }
                            spannableString.removeSpan(characterStyle);
                        }
                    }
                    if (spannableString != null) {
                        charSequence2 = spannableString;
                    }
                }
            }
        }
        this.sanitizedText = charSequence2;
        return charSequence2;
    }

    public final float getWidth() {
        if (!Float.isNaN(this.width)) {
            return this.width;
        }
        BoringLayout.Metrics metrics = getMetrics();
        // Null metrics become -1, which forces the desired-width fallback below.
        float width = metrics != null ? metrics.width : -1;
        TextPaint textPaint = this.paint;
        if (width < 0.0f) {
            // Rounded up to a whole value, e.g. a desired width of 41.2 becomes 42.
            width = (float) Math.ceil(Layout.getDesiredWidth(getSanitizedText(), 0, getSanitizedText().length(), textPaint));
        }
        if (width != 0.0f) {
            CharSequence charSequence = this.text;
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                if (spanned.nextSpanTransition(-1, spanned.length(), LetterSpacingSpan.class) != spanned.length()
                        || spanned.nextSpanTransition(-1, spanned.length(), LetterSpacingEmSpan.class) != spanned.length()) {
                    // Returns early so that paint letter spacing cannot add a second half, e.g. 42
                    // becomes 42.5, never 43.
                    width += 0.5f;
                    this.width = width;
                    return width;
                }
            }
            if (textPaint.getLetterSpacing() != 0.0f) {
                width += 0.5f;
            }
        }
        this.width = width;
        return width;
    }
}
