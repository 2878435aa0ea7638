package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The player's bus through the world's own actions: stops on the streets of two towns a road joins, a
 * garage, a bus bought there and given both stops as orders (the road vehicles' order command, wire
 * tag 24) leaves its garage, calls at both stops in turn and earns over the days for the passengers
 * the towns' houses put at its stops, and a player joining then runs on in step; a stop of another
 * company or a rail station is dropped from its orders.
 */
@RunWith(RobolectricTestRunner.class)
public class BusOrdersTest {
    static final int PLAYER = 0;

    @Test
    public void busWithTwoStopsCarriesPassengersAndEarns() throws Exception {
        // The rival of RivalRoadLinkTest lays a road between two busy towns of the base pack's
        // houses on its first day.
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        WorldMap world = RivalRoadLinkTest.world(PackLoader.getBasePack());
        Group2 rival = (Group2) world.economies.get(0);
        LockstepSync sync = new LockstepSync(world);
        sync.advance(world.ticksPerDay());
        Criteria link = (Criteria) rival.criteria.get(0);
        int fromCell = ((Number) ((CellInfo) world.stations.get(link.fromPoint)).cells.get(0)).intValue();
        int toCell = ((Number) ((CellInfo) world.stations.get(link.toPoint)).cells.get(0)).intValue();
        assertTrue(rival.companyId != PLAYER);

        int first = stopNear(world, fromCell, toCell);
        int second = stopNear(world, toCell, fromCell);
        int depot = garageNear(world, fromCell);
        Area bus = RivalPlanner.pickNearestRoad(link.mode, world);
        assertNotNull(bus);
        int id = world.agents.size();
        world.apply(new RoadVehiclePurchaseAction(PLAYER, depot, bus.id, link.mode, 1, false));
        ItemMeasureState vehicle = (ItemMeasureState) world.agents.get(id);
        assertTrue(vehicle.inDepot);

        // The rival's stop is no stop of the player's, and a bus can't call at a rail station: the
        // orders naming them drop.
        world.apply(new Command15(PLAYER, id, 1, new int[] {first, railStation(world), link.toPoint, second}));
        assertEquals(Arrays.asList(first, second), vehicle.orders);
        if (!vehicle.running) {
            world.apply(new Command15(PLAYER, id, 0, new int[0]));
        }
        // It leaves its garage and calls at both stops in turn.
        java.util.HashSet served = new java.util.HashSet();
        for (int day = 0; day < 60 && served.size() < 2; day++) {
            sync.advance(world.ticksPerDay());
            served.add(vehicle.lastStation);
            served.remove(-1);
        }
        assertFalse("it left its garage", vehicle.inDepot);
        assertEquals(new java.util.HashSet(Arrays.asList(first, second)), served);
        // The houses by its stops put passengers there (the production round); it carries them
        // between the towns and is paid for them, more than it costs to run. The two towns are
        // small (a dozen people live by each stop, and the base pack's industries take their share
        // of the world's draws): a passenger waits there every few weeks, so it takes some months.
        for (int day = 0; day < 365 && vehicle.income <= 0; day++) {
            sync.advance(world.ticksPerDay());
        }
        assertTrue("it earned for the passengers it carried", vehicle.income > 0);

        // A player joining now gets the world from a save (layout 78 keeps the towns' counting
        // period): both run on in step.
        final MenuEvent base = PackLoader.getBasePack();
        WorldMap joined = SaveCodec.readSave(SaveCodec.saveGame(world, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return base;
            }
        });
        LockstepSync joinedSync = new LockstepSync(joined);
        for (int day = 0; day < 30; day++) {
            sync.advance(world.ticksPerDay());
            joinedSync.advance(joined.ticksPerDay());
        }
        assertEquals(world.checksum(), joined.checksum());
    }

    /**
     * In a hosted game the orders travel on the wire (tag 24): they read back for the same vehicle and
     * code with every order word, the load bits above the station (0x10000, 0x80000) and a depot
     * order's sign bit included.
     */
    @Test
    public void ordersReadBackFromTheWire() throws ProtoException {
        int[] orders = {3, 0x10000 | 4, 0x80000 | 5, 0x80020002};
        Command15 sent = new Command15(1, 7, 1, orders);
        Command15 read = (Command15) ((Request2) WireCodec.decode(WireCodec.encode(new Request2(sent)))).command;
        assertEquals(1, read.first);
        assertEquals(7, read.second);
        assertEquals(1, read.third);
        assertEquals(Arrays.toString(orders), Arrays.toString(read.fourth));
    }

    /**
     * A stop of the player's on a straight town street within eight cells of cell, from which the road
     * reaches target: the one with the most people living within four cells of it.
     */
    static int stopNear(WorldMap world, int cell, int target) {
        int width = world.config.width;
        int best = -1;
        int most = 0;
        for (int y = cell / width - 8; y <= cell / width + 8; y++) {
            for (int x = cell % width - 8; x <= cell % width + 8; x++) {
                if (!world.isStrictlyInBounds(x, y)) {
                    continue;
                }
                int at = world.toIndex(x, y);
                int sides = world.roads[at] & 15;
                if ((sides != 3 && sides != 12) || world.roadOwners[at] >= 0 || world.roadStops.containsKey(at)
                        || !RivalPlanner.isReachable(at, target, world)) {
                    continue;
                }
                int people = 0;
                for (int dy = -4; dy <= 4; dy++) {
                    for (int dx = -4; dx <= 4; dx++) {
                        if (world.isStrictlyInBounds(x + dx, y + dy)) {
                            people += WorldRules.residentsAt(world, world.toIndex(x + dx, y + dy));
                        }
                    }
                }
                if (people > most) {
                    most = people;
                    best = at;
                }
            }
        }
        assertTrue("a town street with houses near " + cell, best >= 0);
        int stations = world.stations.size();
        world.apply(new RoadStopId(PLAYER, best % width, best / width));
        assertEquals(stations + 1, world.stations.size());
        return stations;
    }

    /** A rail station of the player's on a short piece of its track. */
    static int railStation(WorldMap world) {
        for (int y = 4; y < world.config.height - 4; y++) {
            for (int x = 4; x < world.config.width - 8; x++) {
                world.apply(new TrackAction(PLAYER, x, y, x + 3, y, 0, false, 0, 0));
                int stations = world.stations.size();
                world.apply(new StationAction(PLAYER, x + 1, y));
                if (world.stations.size() > stations) {
                    return stations;
                }
            }
        }
        throw new AssertionError("no land for a rail station");
    }

    /** A garage of the player's on free land beside a road that reaches cell. */
    static int garageNear(WorldMap world, int cell) {
        int width = world.config.width;
        for (int r = 1; r <= 8; r++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dx = -r; dx <= r; dx++) {
                    int x = cell % width + dx;
                    int y = cell / width + dy;
                    if (Math.max(Math.abs(dx), Math.abs(dy)) != r || !world.isStrictlyInBounds(x, y) || world.roads[world.toIndex(x, y)] != 0) {
                        continue;
                    }
                    for (int side = 0; side < 4; side++) {
                        int nx = x + WorldRules.DX[side];
                        int ny = y + WorldRules.DY[side];
                        if (!world.isStrictlyInBounds(nx, ny) || world.roads[world.toIndex(nx, ny)] == 0
                                || !RivalPlanner.isReachable(world.toIndex(nx, ny), cell, world)) {
                            continue;
                        }
                        int depots = world.depots.size();
                        world.apply(new RoadDepotAction(PLAYER, x, y, side));
                        if (world.depots.size() > depots) {
                            return depots;
                        }
                    }
                }
            }
        }
        throw new AssertionError("no land for a garage near " + cell);
    }
}
