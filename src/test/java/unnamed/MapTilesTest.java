package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The map view's tile layer, drawn frame after frame as the board's draw runs it
 * (TileLayerRenderer): it asks for the tiles in view, draws them on its worker pools from the world
 * and the board's art (TileLoadTask, TileRenderTask), keeps them, and lifts its cover once the view
 * is complete; when the world has changed it takes a new weather snapshot and draws its tiles again
 * with it, then makes that snapshot its default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTilesTest {
    private static final int COVER = 0xFF102030;

    private final WorldMap world = new WorldMap(new GridSize(64, 64, 7L, 1950, Region2.MARITIMES, 1, 3, 2, 0),
            new Callbacks(new ArrayList()), true);
    private final CoroutineScope scope = new CompositionCoroutineScope(HandlerDispatcher.getMain());
    private final RouteCache art = new RouteCache(new BoardArt(), scope);
    private final TileLayer layer = new TileLayer(world, art, scope);
    private final Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
    private final CanvasScope canvas = new CanvasScope();
    private final Camera camera = new Camera(64, 64);
    private TileLayerRenderer renderer;

    @Before
    public void setUp() {
        camera.zoom = 32.0F;
        renderer = new TileLayerRenderer(layer, art, () -> null, () -> null, null, null, null, camera, world, Color2.fromArgb(COVER));
        ((CanvasAdapter) canvas.drawParams.canvas).nativeCanvas = new Canvas(bitmap);
        canvas.drawParams.size = ((long) Float.floatToRawIntBits(320F) << 32) | (Float.floatToRawIntBits(200F) & 0xFFFFFFFFL);
    }

    // Frames until done holds; the tiles are drawn on the layer's pools, so real time passes between them.
    private void drawUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000L;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            bitmap.eraseColor(0);
            renderer.invoke(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20L);
        }
    }

    @Test
    public void tilesComeInAndTheCoverLifts() throws InterruptedException {
        // The view is complete and its fade (180 ms) is over.
        drawUntil(() -> layer.lastRequestId >= 0L && MonotonicTime.elapsedMillis(layer.startTime) - layer.lastRequestId > 400L);
        assertFalse("tiles drawn and kept", layer.tileCache.isEmpty());
        bitmap.eraseColor(0);
        renderer.invoke(canvas);
        int centre = bitmap.getPixel(160, 100);
        assertNotEquals("the cover is gone", COVER, centre);
        assertTrue("the ground shows", (centre >>> 24) != 0);
    }

    @Test
    public void aChangedWorldIsDrawnAgainWithNewWeather() throws InterruptedException {
        drawUntil(() -> layer.lastRequestId >= 0L && layer.pendingTiles.isEmpty());
        assertEquals(1, layer.defaultTarget.generation);
        // The world changes where no tile in view reaches (so their view stamps stay), and the
        // layer's 15 s between looks for changes have passed: the tiles in view are now stale.
        int chunk = world.chunks.length;
        boolean reached = true;
        while (reached && --chunk >= 0) {
            world.chunks[chunk]++;
            reached = false;
            for (Object key : layer.tileCache.keySet()) {
                TileKey tile = (TileKey) key;
                reached |= tile.level == layer.lastLevel
                        && ((TileState) layer.tileCache.get(key)).layer != layer.countTilesInView(camera, tile.level, tile.x, tile.y);
            }
            world.chunks[chunk] -= reached ? 1 : 0;
        }
        assertTrue(chunk >= 0);
        layer.lastUpdate -= 20000L;
        drawUntil(() -> layer.defaultTarget.generation == 2 && layer.overrideTarget == null);
        assertEquals("the new snapshot became the default", 2, layer.defaultTarget.generation);
        assertNull(layer.overrideTarget);
        assertEquals("its batch of stale tiles is done", 0, layer.retryCount);
    }
}
