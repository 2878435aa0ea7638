package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A started train standing in a depot with no depot noted for it (as a save reads it) comes out
 * of its own depot (fallbackIndex), whatever cargo variant it was fitted for.
 */
public class DepotReleaseTest {
    private static SpritePair vehicle(String id, TransportMode kind, int power, int weight, int tractive) {
        return new SpritePair(id, null, kind, null, null, null, 1800, 2100, 100, power, weight, 1000L, 10L, 16,
                null, 0, null, id, null, tractive, "diesel", null, null, 30, 90, null, null, null, null, null, null, null, null);
    }

    @Test
    public void startedTrainLeavesItsOwnDepot() {
        ArrayList vehicles = new ArrayList(Arrays.asList(
                vehicle("loco", TransportMode.ENGINE, 2000, 80, 200),
                vehicle("car", TransportMode.WAGON, 0, 30, 0)));
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                vehicles, new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        Callbacks network = new Callbacks(Collections.singletonList(pack));
        WorldMap world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), network, false);
        int y = 10;
        for (int x = 2; x < 60; x++) {
            world.trackBits[world.toIndex(x, y)] = 1;
            world.owners[world.toIndex(x, y)] = 0;
        }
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
