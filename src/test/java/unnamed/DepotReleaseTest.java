package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A started train standing in a depot with no depot noted for it (as a save reads it) comes out
 * of its own depot (fallbackIndex), whatever cargo variant it was fitted for.
 */
public class DepotReleaseTest {
    @Test
    public void startedTrainLeavesItsOwnDepot() {
        WorldMap world = TrainRunTest.straightLine();
        Callbacks network = world.callbacks;
        int y = 10;
        int cell = world.toIndex(20, y);
        world.depots.add(new Group(0, 0, cell, 1, 0));
        world.depotIndex.put(cell, 0);
        CellInfo station = new CellInfo(0, 0, 50, y, "Far", false);
        world.caravans.add(station);
        world.stationIndex.put(world.toIndex(50, y), 0);
        station.cells.add(world.toIndex(50, y));

        TrainConsist train = new TrainConsist(network, 0, 0, 0, 1, 2, 0, -1, null, 0x80);
        // fitted for cargo variant 3: not a depot
        train.homeDepot = 3;
        train.inDepot = true;
        train.orderQueue.add(0);
        world.provinces.add(train);
        assertTrue(train.zoneId < 0);

        new LockstepSync(world).advance(1);

        assertFalse("the train came out", train.inDepot);
        assertTrue(train.segments.size() > 0);
    }
}
