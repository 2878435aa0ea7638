/*
 * Two Robolectric checks with native graphics. The first points the project's canvas adapter at an
 * Android Canvas over a 40x40 bitmap, draws a red rectangle under a clip and then a line given as
 * packed offsets, and reads single pixels back. The second measures "Interchange" with
 * TextMeasurer and checks that widths come out in whole pixels, that a letter-spacing span adds
 * exactly half a pixel, and that empty text measures zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Drawing onto an Android Bitmap through the project's canvas, and measuring text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasDrawTest {
    /**
     * Opaque red in ARGB; getPixel returns exactly this wherever the shape fully covers a pixel.
     */
    private static final int RED = 0xFFFF0000;

    @Test
    public void shapesReachTheBitmapAndClipOutKeepsAreaEmpty() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        CanvasAdapter canvas = new StateHolder6().store;
        // Drawing through the adapter now lands in the bitmap's pixels, which the asserts read
        // back.
        canvas.nativeCanvas = new Canvas(bitmap);
        DrawPaint paint = new DrawPaint();
        paint.setColor(Color2.fromArgb(RED));
        canvas.save();
        // The asserts below show that op 0 removes the rectangle from the drawable area: pixel
        // (30, 10) turns red, and pixel (10, 10) inside the rectangle stays 0.
        canvas.clipRect(0f, 0f, 20f, 40f, 0);
        canvas.drawRect(0f, 0f, 40f, 40f, paint);
        // The clip must be dropped here: the line below crosses x 10, inside the clipped-out half,
        // and would leave (10, 5) empty otherwise.
        canvas.restore();
        assertEquals(RED, bitmap.getPixel(30, 10));
        assertEquals("clipped out", 0, bitmap.getPixel(10, 10));
        // A y of 5.5 is the centre of pixel row 5, so the pixel at (10, 5) lies on the line.
        canvas.drawLine(packed(0f, 5.5f), packed(20f, 5.5f), paint);
        assertEquals("line from packed offsets", RED, bitmap.getPixel(10, 5));
        assertEquals(0, bitmap.getPixel(10, 20));
    }

    private static long packed(float x, float y) {
        // The mask stops the int's sign extension from overwriting the x half; for (20f, 5.5f),
        // x's bits fill the high 32 bits and y's bits the low 32.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    @Test
    public void textWidthIsWholeAndLetterSpacingAddsHalfAPixel() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(20f);
        float plain = new TextMeasurer("Interchange", paint, 0).getWidth();
        assertTrue(plain > 20f);
        // The width equals its own ceiling, so the measurer rounds up to whole pixels.
        assertEquals("whole pixels", Math.ceil(plain), plain, 0f);
        SpannableString spaced = new SpannableString("Interchange");
        spaced.setSpan(new LetterSpacingSpan(0f), 0, spaced.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Even a spacing of 0 adds exactly 0.5 to the width once the span covers the whole text.
        assertEquals(plain + 0.5f, new TextMeasurer(spaced, paint, 0).getWidth(), 0f);
        paint.setLetterSpacing(0.1f);
        // Letter spacing on the paint still leaves empty text at width 0.
        assertEquals("empty text stays 0", 0f, new TextMeasurer("", paint, 0).getWidth(), 0f);
    }
}
