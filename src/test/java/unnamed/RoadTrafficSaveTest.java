package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A bus runs some days on a road: the tick loop counts its traffic (Roads.refreshTraffic, which the
 * checksum mixes), and a world read back from the save (a joining player's) holds the same, and the
 * bus's speed.
 */
public class RoadTrafficSaveTest {
    @Test
    public void roadTrafficIsSaved() {
        SpritePair bus = new SpritePair("bus", null, TransportMode.ROAD, null, null, null, 1900, 2100, 60, 150, 10, 1000L, 10L, 4,
                null, 30, null, "bus", null, null, null, null, null, 20, 90, null, null, null, null, null, null, null, null);
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(Arrays.asList(bus)), new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        Callbacks network = new Callbacks(new ArrayList(Arrays.asList(pack)));
        WorldMap host = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 0, 0, 0), network, false);
        Arrays.fill(host.heights, (byte) 1);
        // A road of eight cells from west to east, and a bus driving along it to a stop at its end.
        int start = host.toIndex(10, 20);
        for (int i = 0; i < 8; i++) {
            host.roads[start + i] = (byte) ((i > 0 ? 1 : 0) | (i < 7 ? 2 : 0));
            host.roadTypes[start + i] = 2;
        }
        int stopCell = start + 7;
        int stationId = host.stations.size();
        CellInfo stop = new CellInfo(stationId, 0, stopCell % 64, stopCell / 64, "Stop", false);
        stop.cells.add(stopCell);
        host.stations.add(stop);
        host.stationIndex.put(stopCell, stationId);
        ItemMeasureState vehicle = new ItemMeasureState(network, 0, 0, 0, -1, -1);
        vehicle.orders.add(stationId);
        vehicle.inDepot = false;
        vehicle.running = true;
        vehicle.position = AgentMovement.packState(start, 0, 1);
        host.agents.add(vehicle);

        LockstepSync sync = new LockstepSync(host);
        for (int i = 0; i < 3; i++) {
            sync.advance((int) host.ticksPerDay());
        }
        assertFalse("the bus wore its road", host.roadWear.isEmpty());
        assertFalse(host.roadTimes.isEmpty());

        byte[] data = SaveCodec.saveGame(host, 4);
        WorldMap joined = SaveCodec.readSave(data, new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });

        assertEquals(values(host.roadWear), values(joined.roadWear));
        assertEquals(values(host.roadTimes), values(joined.roadTimes));
        // The bus goes on at the speed it had.
        assertTrue(vehicle.speed > 0);
        assertEquals(vehicle.speed, ((ItemMeasureState) joined.agents.get(0)).speed);
    }

    // The map with its values as longs: the tick keeps Longs, a save reads back Integers.
    static java.util.Map values(java.util.Map map) {
        java.util.TreeMap copy = new java.util.TreeMap();
        for (Object key : map.keySet()) {
            copy.put(((Number) key).intValue(), ((Number) map.get(key)).longValue());
        }
        return copy;
    }
}
