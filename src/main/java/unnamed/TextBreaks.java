package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Character boundaries as the paint's font draws them: a grapheme (letter with its accents, an
 * emoji sequence) is never split.
 */
public final class TextBreaks {
    private TextBreaks() {
    }

    /** The first boundary after offset, or -1 when there is none. */
    public static int nextBoundary(TextPaint paint, CharSequence text, int length, int offset) {
        if (offset >= length) {
            return -1;
        }
        return paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_AFTER);
    }

    /** The last boundary before offset, or -1 when there is none. */
    public static int previousBoundary(TextPaint paint, CharSequence text, int length, int offset) {
        if (offset <= 0) {
            return -1;
        }
        return paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_BEFORE);
    }
}
