package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import org.junit.Test;

/**
 * The signal tool's pick (ConnectorUtils.findClosestEdge): a click on a cell picks the company's
 * nearest track piece and its nearer end, and the world places the picked signal there.
 */
public class SignalPickTest {
    @Test
    public void clickNearAPieceEndPlacesASignalFacingThatEnd() {
        WorldMap world = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 3, 2, 0), new Callbacks(new ArrayList()), true);
        int slot = world.companies.size();
        world.apply(new JoinAction(slot, "Alpha Rail"));
        int y = 12;
        for (int x = 20; x < 25; x++) {
            world.trackBits[world.toIndex(x, y)] = 1;
            world.owners[world.toIndex(x, y)] = (byte) slot;
        }
        // Right of the cell's middle: the +x end (side 1) of the straight x piece (bit 1).
        SubPixelBounds click = new SubPixelBounds(22.8F, y + 0.45F, 0.0F, 0.0F);
        assertNull("no signal to pick yet", ConnectorUtils.findClosestEdge(world, slot, click, true));
        assertNull("a cell without track", ConnectorUtils.findClosestEdge(world, slot, new SubPixelBounds(22.5F, y + 3.5F, 0.0F, 0.0F), false));

        SignalAction pick = ConnectorUtils.findClosestEdge(world, slot, click, false);
        assertEquals(new SignalAction(slot, 22, y, 1, 1, 0), pick);
        world.apply(pick);

        assertEquals(Integer.valueOf(1), world.signals.get(TrackRules.signalKey(world.toIndex(22, y), 1, 0)));
        assertNotNull("the placed signal is picked", ConnectorUtils.findClosestEdge(world, slot, click, true));
        // Left of the middle picks the -x end.
        assertEquals(0, ConnectorUtils.findClosestEdge(world, slot, new SubPixelBounds(22.2F, y + 0.5F, 0.0F, 0.0F), false).kind);
    }
}
