package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span that sets the paint's letter spacing from a fixed spacing divided by the
 * scaled text size.
 */
public final class LetterSpacingSpan extends MetricAffectingSpan {
  public final float letterSpacing;

  public LetterSpacingSpan(float letterSpacing) {
    super();
    this.letterSpacing = letterSpacing;
  }

  @Override
  public void updateDrawState(final TextPaint textPaint) {
    // Letter spacing is in ems, so the fixed spacing is divided by the effective size, e.g. 4 /
    // (16 * 1) = 0.25 em. A zero size leaves the paint unchanged rather than divide by zero.
    float size = textPaint.getTextSize() * textPaint.getTextScaleX();
    if (size == 0f) {
      return;
    }
    textPaint.setLetterSpacing(this.letterSpacing / size);
  }

  @Override
  public void updateMeasureState(final TextPaint textPaint) {
    // Same rule for measuring, so measured and drawn widths agree.
    float size = textPaint.getTextSize() * textPaint.getTextScaleX();
    if (size == 0f) {
      return;
    }
    textPaint.setLetterSpacing(this.letterSpacing / size);
  }
}
