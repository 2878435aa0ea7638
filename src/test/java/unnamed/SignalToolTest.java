package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Rail group's signal kind (ToolController with ordinal 2 in hand, as the board makes it): a
 * click on the company's track sets a signal of the picked variant at the nearer end of the piece,
 * a click with isDouble takes it away, and a drag along the track sets signals along it, each
 * charged; a click beside the track sets nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class SignalToolTest {
    static void await(WorldMap world, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10L);
        }
    }

    @Test
    public void clicksAndADragSetSignalsOnTrack() throws InterruptedException {
        WorldMap world = BoardToolTest.newWorld();
        FrameSyncer game = new FrameSyncer(() -> world, null);
        game.paused = true;
        try {
            ToolController tools = BoardOverlay.boardTools(game, world, new Camera(64, 64));
            tools.toolType.setValue(MapPick.values()[2]);
            StreamState company = (StreamState) ListLookup.getOrNull(game.index, world.companies);
            int y = 12;
            for (int x = 20; x < 32; x++) {
                world.trackBits[world.toIndex(x, y)] = 1;
                world.owners[world.toIndex(x, y)] = (byte) game.index;
            }
            long money = company.baseTime;
            int key = TrackRules.signalKey(world.toIndex(22, y), 1, 0);
            // Beside the track nothing is set; on it, the second variant (2) at the +x end.
            tools.handleClick(new SubPixelBounds(22.5F, y + 3.5F, 0.0F, 0.0F));
            tools.typeCounter.setIntValue(1);
            tools.handleClick(new SubPixelBounds(22.8F, y + 0.45F, 0.0F, 0.0F));
            await(world, () -> world.signals.containsKey(key));
            assertEquals(1, world.signals.size());
            assertEquals(Integer.valueOf(2 << 2 | 1), world.signals.get(key));
            assertTrue("the signal is charged", company.baseTime < money);

            tools.isDouble.setValue(Boolean.TRUE);
            tools.handleClick(new SubPixelBounds(22.8F, y + 0.45F, 0.0F, 0.0F));
            await(world, () -> !world.signals.containsKey(key));
            assertNull(world.signals.get(key));

            // A drag from (20, y) to (31, y) sets a signal every few cells between the ends.
            tools.isDouble.setValue(Boolean.FALSE);
            tools.startPoint = new SubPixelBounds(20.5F, y + 0.5F, 0.0F, 0.0F);
            tools.updatePreview(new SubPixelBounds(31.5F, y + 0.5F, 0.0F, 0.0F));
            ToolController.finishDrag(null, null, new boolean[1], StateFactory.mutableStateOf(tools), null, null);
            await(world, () -> world.signals.size() >= 2);
            assertEquals(2, world.signals.size());
            assertNull("the drag's preview is gone", tools.boxState.getValue());
        } finally {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            BoardToolTest.stop(game);
        }
    }
}
