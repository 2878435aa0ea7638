/*
 * Text span that, depending on kind, either shifts the baseline or adds to the horizontal skew. It
 * applies the same change for drawing and measuring, so the two stay consistent.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ShiftSkewSpan extends MetricAffectingSpan {
    public final float amount;
    public final byte kind;

    public ShiftSkewSpan(float shiftSkew, byte kind) {
        this.kind = kind;
        this.amount = shiftSkew;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        byte kind = this.kind;
        switch (kind) {
            case 0: 
                // Adds ceil(ascent × amount) to the existing shift. Since ascent is negative, a
                // positive amount gives a negative shift; for example, ascent -20 and amount 0.5
                // add -10.
                tp.baselineShift = (int)tp.baselineShift + (int)Math.ceil(tp.ascent() * amount);
                return;
        }

        // Any other kind adds amount to the existing skew, so stacked spans accumulate.
        tp.setTextSkewX(tp.getTextSkewX() + amount);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        byte kind = this.kind;
        switch (kind) {
            case 0: 
                textPaint.baselineShift = (int)textPaint.baselineShift + (int)Math.ceil(textPaint.ascent() * amount);
                return;
        }

        textPaint.setTextSkewX(textPaint.getTextSkewX() + amount);
    }
}
