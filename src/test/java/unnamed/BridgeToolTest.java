package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Rail group's bridge kind (ToolController with ordinal 9 in hand, as the board makes it): a
 * drag over water builds the company's bridge along the drag's longer axis, charged, with track at
 * both ends; a drag from a water cell builds nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class BridgeToolTest {
    static void drag(ToolController tools, int x0, int y0, int x1, int y1) {
        tools.startPoint = new SubPixelBounds(x0 + 0.5F, y0 + 0.5F, 0.0F, 0.0F);
        tools.updatePreview(new SubPixelBounds(x1 + 0.5F, y1 + 0.5F, 0.0F, 0.0F));
        ToolController.finishDrag(null, null, new boolean[1], StateFactory.mutableStateOf(tools), null, null);
    }

    @Test
    public void aDragOverWaterBuildsABridge() throws InterruptedException {
        WorldMap world = BoardToolTest.newWorld();
        FrameSyncer game = new FrameSyncer(() -> world, null);
        game.paused = true;
        try {
            ToolController tools = BoardOverlay.boardTools(game, world, new Camera(64, 64));
            tools.toolType.setValue(MapPick.values()[9]);
            StreamState company = (StreamState) ListLookup.getOrNull(game.index, world.companies);
            // Ends on land with water between, where a world made alike takes the bridge.
            int[] ends = null;
            int[] wet = null;
            search:
            for (int y = 2; y < 62; y++) {
                for (int x = 2; x < 50; x++) {
                    for (int length = 3; length < 12; length++) {
                        if (!world.isEmptyBlock(x + 1, y)) {
                            break;
                        }
                        if (wet == null) {
                            wet = new int[] {x + 1, y};
                        }
                        WorldMap scratch = BoardToolTest.newWorld();
                        scratch.apply(new JoinAction(game.index, "Bridges"));
                        scratch.apply(new BridgeAction(game.index, x, y, x + length, y, 2, false, false));
                        if (!scratch.bridges.isEmpty()) {
                            ends = new int[] {x, y, x + length};
                            break search;
                        }
                    }
                }
            }
            assertTrue("some water takes a bridge", ends != null);
            long money = company.baseTime;
            // From a water cell nothing is built; the drag's y wobble is straightened to x.
            drag(tools, wet[0], wet[1], wet[0] + 4, wet[1]);
            drag(tools, ends[0], ends[1], ends[2], ends[1] + 1);
            for (int i = 0; i < 200 && world.bridges.isEmpty(); i++) {
                Thread.sleep(10L);
            }
            Thread.sleep(100L);
            assertEquals(1, world.bridges.size());
            Bridge bridge = (Bridge) world.bridges.get(0);
            assertFalse(bridge.underground);
            assertEquals(ends[2], bridge.x2);
            assertEquals(ends[1], bridge.y2);
            assertTrue(world.trackBits[world.toIndex(ends[0], ends[1])] != 0);
            assertTrue("the bridge is charged", company.baseTime < money);
            assertNull("the drag's preview is gone", tools.segmentState.getValue());
        } finally {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            BoardToolTest.stop(game);
        }
    }
}
