/*
 * Fills bitmaps with shaders the gradient brushes make for a given size, then samples pixels to
 * see where the ends and centre land.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The gradient brushes make their shaders for the size they fill; infinite or unspecified ends follow that size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradientBrushTest {
    /**
     * Both 32-bit halves hold Java's canonical NaN bits, in the x-high, y-low layout packed()
     * builds.
     */
    private static final long UNSPECIFIED = 0x7FC000007FC00000L;

    @Test
    public void linearEndAtInfinityReachesTheBottomAndRadialCentreIsTheMiddle() {
        ArrayList colors = new ArrayList(Arrays.asList(new Color2(Color2.fromArgb(0xFFFF0000)), new Color2(Color2.fromArgb(0xFF0000FF))));

        // The end's y is infinite; on a 10 × 100 fill it should reach the bottom row, red at y 0
        // and blue at y 99.
        LinearGradientBrush vertical = new LinearGradientBrush(colors, null, packed(0f, 0f), packed(0f, Float.POSITIVE_INFINITY), 0);
        Bitmap column = fill(vertical.createShader(packed(10f, 100f)), 10, 100);
        assertReddish(column.getPixel(5, 0));
        assertBluish(column.getPixel(5, 99));
        int middle = column.getPixel(5, 50);
        assertTrue("half way is a mix", Color.red(middle) > 80 && Color.blue(middle) > 80);

        // Unspecified centre, infinite radius: on 60 × 60 the middle pixel should be the first
        // colour, corner (0, 0) the last.
        RadialGradientShader radial = new RadialGradientShader(colors, null, UNSPECIFIED, Float.POSITIVE_INFINITY, 0);
        Bitmap square = fill(radial.createShader(packed(60f, 60f)), 60, 60);
        assertReddish(square.getPixel(30, 30));
        assertBluish(square.getPixel(0, 0));
    }

    private static Bitmap fill(android.graphics.Shader shader, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(shader);
        new Canvas(bitmap).drawRect(0f, 0f, width, height, paint);
        return bitmap;
    }

    private static void assertReddish(int pixel) {
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 230 && Color.blue(pixel) < 25);
    }

    private static void assertBluish(int pixel) {
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 230 && Color.red(pixel) < 25);
    }

    private static long packed(float x, float y) {
        // The mask keeps a negative y's sign from filling x's half: y = -1f has bits 0xBF800000,
        // which would otherwise sign-extend to all ones.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
