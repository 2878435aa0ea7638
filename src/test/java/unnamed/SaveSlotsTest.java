/*
 * Each test changes one kind of host state, saves it with SaveCodec.saveGame under flags 4 and
 * reads it back through readSave, as a joining player gets it. Most tests then compare that value
 * and the checksum of the whole world. Road, stop, books, statue and airport use a level world
 * whose company 0 has cash. The train tests first run a world one day so it has speed and a
 * running-cost remainder to save.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * What the save keeps, each in the slot the reader once filled an unused field from: a world read
 * back from the host's save (as a joining player gets it) has the same value and the same checksum.
 */
public class SaveSlotsTest {
    /**
     * An empty pack shared by flatWorld and readBack's default resolver.
     */
    private static final MenuEvent PACK = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "",
            new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L,
            new ArrayList(), new ArrayList());

    /** A flat 64x64 world whose company 0 has cash to build with. */
    private static WorldMap flatWorld(long cash) {
        WorldMap host = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 0, 0, 0),
                new Callbacks(new ArrayList(Arrays.asList(PACK))), false);
        // Every cell gets height 1, so the whole map is level land for the builds below.
        Arrays.fill(host.heights, (byte) 1);
        ((StreamState) host.companies.get(0)).baseTime = cash;
        return host;
    }

    /**
     * The resolver ignores the saved pack reference and returns the given pack, so a world built
     * on another pack must pass that pack in, as runningTrain does through packOut.
     */
    private static WorldMap readBack(WorldMap host, final MenuEvent pack) throws Exception {
        return SaveCodec.readSave(SaveCodec.saveGame(host, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });
    }

    @Test
    public void aCompanyRoadAndItsStopAreSaved() throws Exception {
        WorldMap host = flatWorld(10000000L);
        // Company 0 builds a road from (12,20)'s row, x 10 to 15, and a stop on its cell (12,20).
        host.apply(new Road(0, 10, 20, 15, 20, 1, false, false));
        host.apply(new RoadStopId(0, 12, 20));
        int cell = host.toIndex(12, 20);
        assertEquals(0, host.roadOwners[cell]);
        assertEquals(1, host.roadStops.size());

        WorldMap joined = readBack(host, PACK);

        assertEquals(0, joined.roadOwners[cell]);
        // A cell off the road must still read -1, so reading back does not mark neighbouring cells
        // as owned.
        assertEquals(-1, joined.roadOwners[host.toIndex(12, 21)]);
        assertEquals(host.roadStops.keySet(), joined.roadStops.keySet());
        assertEquals(host.checksum(), joined.checksum());
    }

    @Test
    public void thisYearsBooksAreSaved() throws Exception {
        WorldMap host = flatWorld(10000000L);
        StreamState company = (StreamState) host.companies.get(0);
        host.apply(new Road(0, 10, 20, 15, 20, 1, false, false));
        // The road's cost lands in ledger slot 0, which must be non-zero for the comparison below
        // to prove anything.
        assertTrue("the road is booked", company.ledger[0] != 0L);

        WorldMap joined = readBack(host, PACK);

        assertArrayEquals(company.ledger, ((StreamState) joined.companies.get(0)).ledger);
    }

    @Test
    public void aStatueIsSaved() throws Exception {
        WorldMap host = flatWorld(10000000L);
        host.towns.add(new Cell(0, 30, 20, 8, "Town", false));
        // the town's road, beside which the statue stands
        for (int x = 25; x <= 35; x++) {
            host.roads[host.toIndex(x, 20)] = 3;
        }
        // The town's road runs along row 20 from x 25 to 35, so the statue can stand beside it.
        host.apply(new HistoryAction(0, 0, 4));
        int statue = ((Town) host.towns.get(0)).statueTiles[0];
        assertTrue("the statue stands", statue >= 0);

        WorldMap joined = readBack(host, PACK);

        Town town = (Town) joined.towns.get(0);
        assertEquals(statue, town.statueTiles[0]);
        // After reading, the town must refuse a second statue, so the saved tile counts as
        // standing.
        assertFalse("no second statue", History.canPerform(joined, 0, 4, town));
        assertEquals(host.checksum(), joined.checksum());
    }

    @Test
    public void anAirportIsReadBackAsTheHostHasIt() throws Exception {
        // An airport costs more, so this world starts with ten times the cash.
        WorldMap host = flatWorld(100000000L);
        host.apply(new Airport(0, 20, 20, 0, 1));
        assertEquals(1, host.airports.size());

        WorldMap joined = readBack(host, PACK);

        // The airport map and the station index are compared whole, as the host has them.
        assertEquals(host.airportAt, joined.airportAt);
        assertEquals(host.stationIndex, joined.stationIndex);
        assertEquals(host.checksum(), joined.checksum());
    }

    /**
     * Builds a model whose power, weight and tractive values vary; the other fields are the same
     * for every vehicle.
     */
    private static SpritePair vehicle(String id, TransportMode kind, int power, int weight, int tractive) {
        return new SpritePair(id, null, kind, null, null, null, 1800, 2100, 100, power, weight, 1000L, 10L, 16,
                null, 0, null, id, null, tractive, "diesel", null, null, 30, 90, null, null, null, null, null, null, null, null);
    }

    // A world whose company 0 runs a train (a locomotive and a car) on a line, after its first
    // day; pack[0] gets the vehicles' pack.
    private static WorldMap runningTrain(MenuEvent[] packOut) {
        // A locomotive with power 2000, weight 80 and tractive 200 pulls a car with no power.
        ArrayList vehicles = new ArrayList(Arrays.asList(
                vehicle("loco", TransportMode.ENGINE, 2000, 80, 200),
                vehicle("car", TransportMode.WAGON, 0, 30, 0)));
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                vehicles, new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        Callbacks network = new Callbacks(Collections.singletonList(pack));
        WorldMap host = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), network, false);
        int y = 10;
        // Track bit 1 on row 10 from x 2 to 59, all owned by company 0.
        for (int x = 2; x < 60; x++) {
            host.trackBits[host.toIndex(x, y)] = 1;
            host.owners[host.toIndex(x, y)] = 0;
        }
        CellInfo station = new CellInfo(0, 0, 50, y, "Far", false);
        host.caravans.add(station);
        // The station is registered both in the station index and in its own cell list.
        host.stationIndex.put(host.toIndex(50, y), 0);
        station.cells.add(host.toIndex(50, y));
        TrainConsist train = new TrainConsist(network, 0, 0, 0, 1, 2, 0, -1, null, 0x80);
        train.orderQueue.add(0);
        // Each segment holds its cell index shifted left by 6 bits; here the train covers cells x
        // 7 to 10.
        for (int x = 7; x <= 10; x++) {
            train.segments.add(host.toIndex(x, y) << 6);
        }
        host.provinces.add(train);
        // One day of ticks sets the train moving and charges part of its running cost.
        new LockstepSync(host).advance(host.ticksPerDay());
        packOut[0] = pack;
        return host;
    }

    @Test
    public void aRunningTrainKeepsItsSpeed() throws Exception {
        MenuEvent[] pack = new MenuEvent[1];
        WorldMap host = runningTrain(pack);
        TrainConsist train = (TrainConsist) host.provinces.get(0);
        assertTrue("the train runs", train.speed > 0);

        WorldMap joined = readBack(host, pack[0]);

        assertEquals(train.speed, ((TrainConsist) joined.provinces.get(0)).speed);
        assertEquals(host.checksum(), joined.checksum());
    }

    @Test
    public void theRunningCostRemainderIsSaved() throws Exception {
        MenuEvent[] pack = new MenuEvent[1];
        WorldMap host = runningTrain(pack);
        long remainder = ((StreamState) host.companies.get(0)).accumulatedCost;
        // Without a carried remainder, this test could not tell a saved remainder from a dropped
        // one.
        assertTrue("part of a day's running cost is carried", remainder != 0L);

        WorldMap joined = readBack(host, pack[0]);

        assertEquals(remainder, ((StreamState) joined.companies.get(0)).accumulatedCost);
        // Days later the carried parts have come to whole ones, paid alike on both sides.
        new LockstepSync(host).advance(30 * host.ticksPerDay());
        new LockstepSync(joined).advance(30 * joined.ticksPerDay());
        assertEquals(host.checksum(), joined.checksum());
    }

    @Test
    public void aStopsLastCallsAreSaved() throws Exception {
        WorldMap host = RivalRoadLinkTest.world();
        LockstepSync sync = new LockstepSync(host);
        for (int day = 0; day < 10; day++) {
            sync.advance(host.ticksPerDay());
        }
        WorldMap joined = readBack(host, RivalRoadLinkTest.PACK);

        boolean called = false;
        for (int i = 0; i < host.stations.size(); i++) {
            CellInfo stop = (CellInfo) host.stations.get(i);
            CellInfo read = (CellInfo) joined.stations.get(i);
            // A tick of 0 or more counts as a call, so at least one stop must have been served for
            // the test to mean anything.
            for (long tick : stop.lastTimes) {
                called |= tick >= 0L;
            }
            // Stations are compared by index, so the read world must keep the host's station
            // order.
            assertArrayEquals(stop.lastTimes, read.lastTimes);
            assertArrayEquals(stop.levelValues, read.levelValues);
        }
        assertTrue("a bus called", called);
    }
}
