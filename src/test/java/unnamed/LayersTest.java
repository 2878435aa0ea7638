package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Overlays panel's layers change what the board draws: with Heights on (the setting the
 * panel's toggle sets) the ground under the board's middle is drawn in the layer's tint, and off
 * again as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayersTest {
    static int middle(BoardToolBarTest.BoardActivity a) {
        View decor = a.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap.getPixel(decor.getWidth() / 3, decor.getHeight() / 2);
    }

    @Test
    public void theHeightsLayerTintsTheGround() throws InterruptedException {
        WorldMap world = BoardToolBarTest.newWorld();
        FrameSyncer game = BoardToolBarTest.newGame(world);
        BoardToolBarTest.settings = new ListViewModel();
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            // The tiles come in on the layer's pools: wait until the ground stays the same.
            int plain = middle(a);
            for (int i = 0; i < 100; i++) {
                Thread.sleep(30L);
                int next = middle(a);
                if (next == plain && i > 10) {
                    break;
                }
                plain = next;
            }
            BoardToolBarTest.settings.heights.setValue(Boolean.TRUE);
            assertNotEquals(plain, middle(a));
            BoardToolBarTest.settings.heights.setValue(Boolean.FALSE);
            assertEquals(plain, middle(a));
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }
}
