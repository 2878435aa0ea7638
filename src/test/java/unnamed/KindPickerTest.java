package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The kinds picker at the board's foot: with the Land group in hand its four kinds lie in a row;
 * a tap on the third, Raise, puts it in hand, and a tap on the board raises the ground's corner
 * under it through the game's worker, paid from the company's money. The line over the row names
 * the kind in hand, and no other kind's name where no string names it (the Road group's road stop).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KindPickerTest {
    @Test
    public void raiseIsPickedFromTheLandKindsAndRaisesTheGroundForItsCost() throws InterruptedException {
        WorldMap world = BoardToolBarTest.newWorld();
        FrameSyncer game = BoardToolBarTest.newGame(world);
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float width = root.getWidth();
            float height = root.getHeight();
            float middle = height / 2f;
            // Open land with no track or building by the corner (LandToolTest.openLand).
            int[] land = LandToolTest.openLand(world, width, height);
            int vx = land[0];
            int vy = land[1];
            assertTrue("some land to raise", vx >= 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            int before = world.getX(vx, vy);
            StreamState company = (StreamState) world.companies.get(0);
            long money = company.baseTime;

            float d = a.getResources().getDisplayMetrics().density;
            float top = (height - 424f * d) / 2f;
            // Land, the bar's sixth button.
            LandToolTest.tap(a, width - 20f * d, top + 332f * d);
            // The row fills the board's width but the bar's 64: four buttons of equal share, 4 apart.
            float share = (width - 64f * d - 8f * d - 12f * d) / 4f;
            LandToolTest.tap(a, 4f * d + 2f * (share + 4f * d) + share / 2f, height - 32f * d);
            LandToolTest.tap(a, 150f, middle);
            for (int i = 0; i < 200 && (world.getX(vx, vy) == before || company.baseTime == money); i++) {
                Thread.sleep(10L);
            }
            assertEquals(before + 1, world.getX(vx, vy));
            assertTrue("the raise is paid", company.baseTime < money);
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }

    @Test
    public void theRoadStopsLineNamesNoOtherKind() throws InterruptedException {
        FrameSyncer game = BoardToolBarTest.newGame(BoardToolBarTest.newWorld());
        try {
            BoardToolBarTest.BoardActivity a = BoardToolBarTest.openBoard();
            LayoutNode root = ((AndroidComposeView) a.view.getChildAt(0)).getRoot();
            float height = root.getHeight();
            float d = a.getResources().getDisplayMetrics().density;
            // Road, the bar's third button: its first kind, Road, in hand and named.
            LandToolTest.tap(a, root.getWidth() - 20f * d, (height - 424f * d) / 2f + 152f * d);
            List<String> texts = new ArrayList<>();
            ChatPanelTest.texts(root, texts);
            assertTrue(texts.toString(), texts.contains("Road"));
            // The road stop, the sixth of the group's eight kinds.
            float share = (root.getWidth() - 64f * d - 8f * d - 28f * d) / 8f;
            LandToolTest.tap(a, 4f * d + 5f * (share + 4f * d) + share / 2f, height - 32f * d);
            texts.clear();
            ChatPanelTest.texts(root, texts);
            // Not the group's name, nor its neighbours' (tram track, the tram stop's Stops).
            assertFalse(texts.toString(), texts.contains("Road") || texts.contains("Tram track") || texts.contains("Stops"));
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
            game.setActive(false);
            game.getRunner().thread.interrupt();
            game.getRunner().thread.join(5000L);
        }
    }
}
