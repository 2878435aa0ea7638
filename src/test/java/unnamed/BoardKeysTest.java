package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Keys on the board of a running game (BoardKeys over the first commit's KeyKindSelector and
 * KeyHandler): space pauses and runs again, the speed keys set the worker's steps a frame, a tool
 * key puts its group's kinds in hand one after another, esc goes back to Inspect, and a key no
 * binding names passes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardKeysTest {
    final ByteSource assets = ResourceFileReader.assets;

    @After
    public void restore() {
        ResourceFileReader.assets = assets;
    }

    static boolean key(BoardToolBarTest.BoardActivity a, int code) {
        boolean down = a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return down;
    }

    @Test
    public void keysPauseSpeedUpAndPickTools() throws InterruptedException {
        FrameSyncer game = BoardToolBarTest.newGame(BoardToolBarTest.newWorld());
        game.paused = false;
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            assertTrue(key(a, KeyEvent.KEYCODE_SPACE));
            assertTrue(game.paused);
            assertTrue(key(a, KeyEvent.KEYCODE_SPACE));
            assertFalse(game.paused);
            assertTrue(key(a, KeyEvent.KEYCODE_3));
            assertEquals(4, game.getLevel());
            assertTrue(key(a, KeyEvent.KEYCODE_1));
            assertEquals(1, game.getLevel());
            // The rail key puts the rail tool in hand; towns are the editor's, so their key passes
            // on in play, as does a key no binding names.
            assertTrue(key(a, KeyEvent.KEYCODE_R));
            assertFalse(key(a, KeyEvent.KEYCODE_T));
            assertFalse(key(a, KeyEvent.KEYCODE_Z));
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
        }
    }
}
