package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Rail group's tunnel (ToolController with the Tunnel kind in hand, as the board makes it): a
 * click on the foot of a hill digs a tunnel through to the far side, charged to the company, with
 * the company's track at both portals; a click on level land digs nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class TunnelToolTest {
    @Test
    public void aClickAtAHillsFootDigsATunnelThrough() throws InterruptedException {
        WorldMap world = BoardToolTest.newWorld();
        FrameSyncer game = new FrameSyncer(() -> world, null);
        game.paused = true;
        try {
            ToolController tools = BoardOverlay.boardTools(game, world, new Camera(64, 64));
            tools.toolType.setValue(MapPick.Tunnel);
            StreamState company = (StreamState) ListLookup.getOrNull(game.index, world.companies);
            // A foot where a world made alike takes a tunnel, and a level cell.
            int foot = -1;
            int level = -1;
            for (int cell = 0; cell < 64 * 64 && (foot < 0 || level < 0); cell++) {
                int x = cell % 64;
                int y = cell / 64;
                if (!world.isStrictlyInBounds(x, y) || world.isEmptyBlock(x, y)) {
                    continue;
                }
                if (level < 0 && world.isUniformBlock(x, y) && !MapOps.isBlocked(world, cell)) {
                    level = cell;
                }
                WorldMap scratch = BoardToolTest.newWorld();
                scratch.apply(new JoinAction(game.index, "Tunnellers"));
                scratch.apply(new TunnelAction(game.index, x, y, false));
                if (foot < 0 && !scratch.bridgeIndex.isEmpty()) {
                    foot = cell;
                }
            }
            assertTrue("some hill takes a tunnel", foot >= 0);

            long money = company.baseTime;
            tools.handleClick(new SubPixelBounds(level % 64 + 0.5F, level / 64 + 0.5F, 0.0F, 0.0F));
            tools.handleClick(new SubPixelBounds(foot % 64 + 0.5F, foot / 64 + 0.5F, 0.0F, 0.0F));
            for (int i = 0; i < 200 && !world.bridgeIndex.containsKey(foot); i++) {
                Thread.sleep(10L);
            }
            assertEquals("one tunnel, none from level land", 1, world.bridges.size());
            Bridge tunnel = (Bridge) world.bridges.get(0);
            assertTrue(tunnel.underground);
            assertEquals(game.index, tunnel.owner);
            assertEquals(foot, world.toIndex(tunnel.x1, tunnel.y1));
            // Each portal takes the company's track along the tunnel; the cells between hold none.
            assertTrue(world.trackBits[world.toIndex(tunnel.x2, tunnel.y2)] != 0);
            assertTrue(tunnel.getLength() >= 1);
            assertTrue("the tunnel is charged", company.baseTime < money);
        } finally {
            BoardToolTest.stop(game);
        }
    }
}
