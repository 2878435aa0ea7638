/*
 * Thin static wrappers around Android graphics, text and window calls that need API 29, such as
 * blend-mode color filters, gradients with packed long colors, and force-dark and bar-contrast
 * switches.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;

public abstract class GraphicsCompat {
    public static void noop() {
    }

    /** Callers touch the class once before its API 29 calls; there is nothing to set up. */
    public static void init() {
        noop();
    }

    public static int textRunCursorStart(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        // Measures over the context 0 to i as left-to-right text and asks for the cursor position
        // before offset i2 (option 2, CURSOR_BEFORE), so the result is the previous valid cursor
        // stop.
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 2);
    }

    public static int textRunCursorEnd(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        // Same context as textRunCursorStart, but option 0 (CURSOR_AFTER) returns the next valid
        // cursor stop after offset i2.
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 0);
    }

    public static BlendModeColorFilter blendModeFilter(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static LinearGradient linearGradient(float f, float f2, float f3, float f4, long[] jArr, float[] fArr, Shader.TileMode tileMode) {
        return new LinearGradient(f, f2, f3, f4, jArr, fArr, tileMode);
    }

    public static RadialGradient radialGradient(float f, float f2, float f3, long[] jArr, float[] fArr, Shader.TileMode tileMode) {
        return new RadialGradient(f, f2, f3, jArr, fArr, tileMode);
    }

    public static SweepGradient sweepGradient(float f, float f2, long[] jArr, float[] fArr) {
        return new SweepGradient(f, f2, jArr, fArr);
    }

    public static void disableForceDark(View view) {
        // Opts only this view out of the system's automatic dark-theme recoloring.
        view.setForceDarkAllowed(false);
    }

    public static void disableStatusBarContrast(Window window) {
        // Stops the system from drawing its contrast scrim behind the status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
