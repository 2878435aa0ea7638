package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A company pays a town for road works (town action 3): the road vehicles crawl over the town's
 * own roads while they last, the works cannot be bought again meanwhile, and a save keeps them.
 */
public class TownRoadWorksTest {
    // 15 km/h in the road vehicles' speed units (AgentMovement).
    static final int CRAWL = 15 * 65536 / 2700;

    @Test
    public void roadWorksSlowTheTownsTraffic() throws Exception {
        SpritePair bus = new SpritePair("bus", null, TransportMode.ROAD, null, null, null, 1900, 2100, 60, 150, 10, 1000L, 10L, 4,
                null, 30, null, "bus", null, null, null, null, null, 20, 90, null, null, null, null, null, null, null, null);
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(Arrays.asList(bus)), new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        Callbacks network = new Callbacks(new ArrayList(Arrays.asList(pack)));
        WorldMap world = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 0, 0, 0), network, false);
        Arrays.fill(world.heights, (byte) 1);
        world.towns.add(new Cell(0, 30, 21, 8, "Town", false));
        // The town's own road (no owner) across the map, west to east.
        int start = world.toIndex(2, 20);
        for (int i = 0; i < 60; i++) {
            world.roads[start + i] = (byte) ((i > 0 ? 1 : 0) | (i < 59 ? 2 : 0));
            world.roadTypes[start + i] = 2;
            world.nearestTown[start + i] = 0;
        }
        int stopCell = start + 59;
        int stationId = world.stations.size();
        CellInfo stop = new CellInfo(stationId, 0, stopCell % 64, stopCell / 64, "Stop", false);
        stop.cells.add(stopCell);
        world.stations.add(stop);
        world.stationIndex.put(stopCell, stationId);
        ItemMeasureState vehicle = new ItemMeasureState(network, 0, 0, 0, -1, -1);
        vehicle.orders.add(stationId);
        vehicle.inDepot = false;
        vehicle.running = true;
        vehicle.position = AgentMovement.packState(start, 0, 1);
        world.agents.add(vehicle);

        int fastest = 0;
        for (int tick = 0; tick < 200; tick++) {
            AgentMovement.tick(world);
            fastest = Math.max(fastest, vehicle.speed);
        }
        assertTrue("the bus runs faster than a crawl", fastest > CRAWL);

        StreamState company = (StreamState) world.companies.get(0);
        company.baseTime = 10000000L;
        world.apply(new HistoryAction(0, 0, 3));
        assertTrue("the works are paid for", company.baseTime < 10000000L);
        assertTrue(!History.canPerform(world, 0, 3, (Town) world.towns.get(0)));
        for (int tick = 0; tick < 100; tick++) {
            AgentMovement.tick(world);
        }
        assertTrue("it crawls through the works", vehicle.speed > 0 && vehicle.speed <= CRAWL);

        // A player joining now reads the works from the host's save.
        WorldMap joined = SaveCodec.readSave(SaveCodec.saveGame(world, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });
        assertEquals(((Town) world.towns.get(0)).advertTimer, ((Town) joined.towns.get(0)).advertTimer);
    }
}
