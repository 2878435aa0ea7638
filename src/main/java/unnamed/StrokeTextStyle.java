/*
 * A text span that switches the paint between fill and stroke for the characters it covers:
 * DefaultLayout.INSTANCE selects FILL, while a StrokeStyle selects STROKE with its width, miter,
 * join, cap and path effect. As an UpdateAppearance it changes how glyphs are drawn, not how they
 * are measured.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeTextStyle extends CharacterStyle implements UpdateAppearance {
    public final DrawStyle style;

    public StrokeTextStyle(DrawStyle style) {
        this.style = style;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // A null paint is left alone.
        if (textPaint != null) {
            DefaultLayout defaultLayout = DefaultLayout.INSTANCE;
            DrawStyle drawStyle = this.style;
            if (java.util.Objects.equals(drawStyle, defaultLayout)) {
                textPaint.setStyle(Paint.Style.FILL);
                return;
            }
            if (drawStyle instanceof StrokeStyle) {
                textPaint.setStyle(Paint.Style.STROKE);
                StrokeStyle strokeStyle = (StrokeStyle) drawStyle;
                textPaint.setStrokeWidth(strokeStyle.width);
                textPaint.setStrokeMiter(strokeStyle.miter);
                int join = strokeStyle.join;
                // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL and any other value falls
                // back to MITER, just as cap codes outside 0 to 2 fall back to BUTT.
                textPaint.setStrokeJoin(join == 0 ? Paint.Join.MITER : join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
                int cap = strokeStyle.cap;
                textPaint.setStrokeCap(cap == 0 ? Paint.Cap.BUTT : cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
                PathEffect pathEffect = strokeStyle.pathEffect;
                // A null path effect clears any effect already on the paint.
                textPaint.setPathEffect(pathEffect != null ? pathEffect.platformEffect : null);
                return;
            }
            // Any other kind of DrawStyle is rejected.
            throw new UnsupportedOperationException();
        }
    }
}
