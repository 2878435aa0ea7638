/*
 * Text span that applies one font setting to the paint for both drawing and measuring. Kind 0
 * treats value as a font-feature-settings string, and any other kind casts it to a Typeface. Both
 * update methods make the same change, so measured and drawn text agree.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    public final byte kind;
    public final Object value;

    public FontSpan(Object font, byte kind) {
        this.kind = kind;
        this.value = font;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        byte kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0: 
                tp.setFontFeatureSettings((String)value);
                return;
        }

        tp.setTypeface((Typeface)value);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        byte kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0: 
                textPaint.setFontFeatureSettings((String)value);
                return;
        }

        textPaint.setTypeface((Typeface)value);
    }
}
