/*
 * Builds two in-memory PNG sprites, a 16 by 16 image and a 1024 by 1024 sheet split into sixteen
 * 256-pixel cells, and checks the messages PackManager.validatePack returns, in order. Pixels are
 * set with fill and encoded with png.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A content pack's sprite sheets are checked before the pack is installed (PackManager.validatePack). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackValidationTest {
    @Test
    public void wrongSizeCutOffAndEmptyCellsAreReported() throws Exception {
        LinkedHashMap sprites = new LinkedHashMap();
        sprites.put("small", png(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        Bitmap sheet = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888);
        // Cells 0..14 hold a drawing inside their 256-pixel square; cell 5's reaches the square's
        // right edge and cell 15 stays empty.
        for (int cell = 0; cell < 15; cell++) {
            // Cell index n sits at column n % 4 and row n / 4; cell 5 starts at (356, 356), and a
            // width of 156 colours columns 356 to 511, the last column before the next cell at
            // 512. Messages number cells from 1, so index 5 is cell 6 and the unfilled index 15 is
            // cell 16.
            fill(sheet, cell % 4 * 256 + 100, cell / 4 * 256 + 100, cell == 5 ? 156 : 50, 50);
        }
        sprites.put("sheet", png(sheet));
        MenuEvent pack = new MenuEvent("test", 1, Collections.emptyMap(), Collections.emptyMap(), "", "",
                Collections.emptyList(), Collections.emptyList(), new ArrayList(), new ArrayList(), new ArrayList(),
                sprites, 0L, new ArrayList(), new ArrayList());

        assertEquals(Arrays.asList(
                "sprites/small.png: should be 1024 by 1024 pixels, not 16 by 16",
                "sprites/sheet.png: cell 6 is cut off at its edge",
                "sprites/sheet.png: cell 16 is empty"), PackManager.validatePack(pack));
    }

    static void fill(Bitmap bitmap, int x, int y, int width, int height) {
        // The ranges exclude their ends, so exactly width by height pixels are set.
        for (int row = y; row < y + height; row++) {
            for (int column = x; column < x + width; column++) {
                bitmap.setPixel(column, row, 0xFF3366CC);
            }
        }
    }

    static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
