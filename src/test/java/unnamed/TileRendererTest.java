/*
 * Builds a 32 by 32 generated world and rasterizes every cell's ground into a 520 by 300 int pixel
 * array. It then checks that a water cell and a land cell read back in different colours, and that
 * drawing the cells' contents changes some pixels. drawGround feeds each cell's four corner
 * heights and its four neighbours' terrain types to rasterizeTile. pixelAt maps a cell's centre
 * through isoX and isoY to find the pixel to read.
 */
package unnamed;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The map's pixel renderer (TileRenderer2) draws a generated world's ground cell by cell
 * (rasterizeTile) and then what stands on the cells (drawCell) into a pixel buffer, shown as a
 * Bitmap: water and land come out in different colours, and the trees of the world's cover add
 * pixels over the ground.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TileRendererTest {
    static final int W = 520;
    static final int H = 300;

    /**
     * Neighbours go north (y-1), east (x+1), south (y+1), west (x-1), and corner heights go
     * clockwise from (x, y). At the edges terrainType and heightAt are asked for coordinates -1
     * and size.
     */
    static void drawGround(TileRenderer2 r, int size) {
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int[] neighbours = {r.terrainType(x, y - 1), r.terrainType(x + 1, y), r.terrainType(x, y + 1), r.terrainType(x - 1, y)};
                TileRenderer2.rasterizeTile(r, x, y, r.heightAt(x, y), r.heightAt(x + 1, y), r.heightAt(x + 1, y + 1),
                        r.heightAt(x, y + 1), r.terrainType(x, y), neighbours, 0, 0, 0, 1024);
            }
        }
    }

    /**
     * Samples the cell's centre (x+0.5, y+0.5), raised by the height of its (x, y) corner, and
     * truncates to a pixel: isoX 260.7 reads column 260. The point must fall inside the bitmap, or
     * getPixel throws.
     */
    static int pixelAt(Bitmap bitmap, TileRenderer2 r, int x, int y) {
        float cx = x + 0.5F;
        float cy = y + 0.5F;
        return bitmap.getPixel((int) r.isoX(cx, cy), (int) r.isoY(cx, cy, r.heightAt(x, y)));
    }

    @Test
    public void waterAndLandDifferAndTreesDraw() {
        WorldMap world = new WorldMap(new GridSize(32, 32, 7L, 1950, Region2.MARITIMES, 25, 3, 2, 0), new Callbacks(new ArrayList()), true);
        int[] pixels = new int[W * H];
        TileRenderer2 r = new TileRenderer2(world, new MapGrid(32, 32), 4, PixelBuffer.placeholder(4), W, H, 0, 0, pixels, TileSet.of(world, 1));
        r.originX = W / 2.0F;
        r.originY = 20.0F;
        drawGround(r, 32);
        Bitmap ground = Bitmap.createBitmap(pixels, W, H, Bitmap.Config.ARGB_8888);
        int water = -1;
        int land = -1;
        // Keeps the first cell of type 7 (later asserted bluish) and the first of types 0 to 5;
        // type 6 and negative types count as neither.
        for (int cell = 0; cell < 32 * 32; cell++) {
            int type = r.terrainType(cell % 32, cell / 32);
            if (type == 7 && water < 0) {
                water = cell;
            } else if (type >= 0 && type < 6 && land < 0) {
                land = cell;
            }
        }
        assertTrue(water >= 0 && land >= 0);
        int sea = pixelAt(ground, r, water % 32, water / 32);
        int field = pixelAt(ground, r, land % 32, land / 32);
        assertNotEquals(sea, field);
        assertTrue(Color.blue(sea) > Color.red(sea));

        // Taken after the ground pass, so only pixels that drawCell writes count as changed.
        int[] before = pixels.clone();
        for (int cell = 0; cell < 32 * 32; cell++) {
            r.drawCell(cell % 32, cell / 32, false);
        }
        int changed = 0;
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] != before[i]) {
                changed++;
            }
        }
        assertTrue(changed > 0);
    }
}
