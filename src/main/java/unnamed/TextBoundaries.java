/*
 * Answers next and previous text-boundary queries for one fixed CharSequence and TextPaint,
 * handing each offset to TextBreaks together with the paint and the full text length as the end.
 */
package unnamed;

import android.text.TextPaint;

public final class TextBoundaries extends Launcher {
    public final CharSequence text;
    public final TextPaint paint;

    public TextBoundaries(CharSequence charSequence, TextPaint textPaint) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override // unnamed.Launcher
    public final int nextBoundary(int i) {
        CharSequence charSequence = this.text;
        return TextBreaks.nextBoundary(this.paint, charSequence, charSequence.length(), i);
    }

    @Override // unnamed.Launcher
    public final int previousBoundary(int i) {
        CharSequence charSequence = this.text;
        return TextBreaks.previousBoundary(this.paint, charSequence, charSequence.length(), i);
    }
}
