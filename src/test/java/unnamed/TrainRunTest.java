package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A day of the world's tick (LockstepSync.advance): a started train on a straight line runs on
 * towards the station of its order, and the world's record of the cells it stands on follows it.
 */
public class TrainRunTest {
    private static SpritePair vehicle(String id, TransportMode kind, int power, int weight, int tractive) {
        return new SpritePair(id, null, kind, null, null, null, 1800, 2100, 100, power, weight, 1000L, 10L, 16,
                null, 0, null, id, null, tractive, "diesel", null, null, 30, 90, null, null, null, null, null, null, null, null);
    }

    /** A world whose row y = 10 is one straight track from x = 2 to 59. */
    static WorldMap straightLine() {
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
        return world;
    }

    @Test
    public void startedTrainRunsTowardsItsStation() {
        WorldMap world = straightLine();
        Callbacks network = world.callbacks;
        int y = 10;
        CellInfo station = new CellInfo(0, 0, 50, y, "Far", false);
        world.caravans.add(station);
        world.stationIndex.put(world.toIndex(50, y), 0);
        station.cells.add(world.toIndex(50, y));

        TrainConsist train = new TrainConsist(network, 0, 0, 0, 1, 2, 0, -1, null, 0x80);
        train.orderQueue.add(0);
        // three tiles long, its head at x = 10 heading +x (each step entered from the -x side)
        for (int x = 7; x <= 10; x++) {
            train.segments.add(world.toIndex(x, y) << 6);
        }
        world.provinces.add(train);
        LockstepSync sync = new LockstepSync(world);
        int headBefore = ((Number) train.segments.get(train.segments.size() - 1)).intValue() >>> 6;

        sync.advance(world.ticksPerDay());

        int head = ((Number) train.segments.get(train.segments.size() - 1)).intValue() >>> 6;
        assertTrue("the train ran on: " + headBefore + " -> " + head, head > headBefore);
        assertTrue(train.speed > 0);
        assertEquals(Integer.valueOf(train.trainId), world.supplyLevels.get(head));
        assertEquals(train.occupiedCells.length, world.supplyLevels.size());
    }

    @Test
    public void aTrainSeesTheTrainStandingFurtherAlongItsPath() {
        WorldMap world = straightLine();
        Callbacks network = world.callbacks;
        int y = 10;
        TrainConsist train = new TrainConsist(network, 0, 0, 0, 1, 2, 0, -1, null, 0x80);
        for (int x = 7; x <= 10; x++) {
            train.segments.add(world.toIndex(x, y) << 6);
        }
        world.provinces.add(train);
        TrainConsist other = new TrainConsist(network, 1, 0, 0, 1, 2, 0, -1, null, 0x80);
        world.provinces.add(other);
        // the other train stands three cells ahead of the head (x = 13)
        world.supplyLevels.put(world.toIndex(13, y), 1);
        // a fresh search's path begins with the step the head stands on
        int[] path = new int[8];
        path[0] = TrainLogic.head(train);
        for (int i = 1; i < path.length; i++) {
            path[i] = TrainLogic.successors(world, path[i - 1])[0];
        }
        train.savedPath = path;
        train.savedIndex = 0;

        assertSame(other, TrainLogic.blockerOf(world, train));
    }
}
