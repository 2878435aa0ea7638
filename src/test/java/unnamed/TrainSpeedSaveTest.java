package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A train running on its line is read back from the host's save at the speed it runs at, so the
 * joining player's copy checksums like the host's.
 */
public class TrainSpeedSaveTest {
    private static SpritePair vehicle(String id, TransportMode kind, int power, int weight, int tractive) {
        return new SpritePair(id, null, kind, null, null, null, 1800, 2100, 100, power, weight, 1000L, 10L, 16,
                null, 0, null, id, null, tractive, "diesel", null, null, 30, 90, null, null, null, null, null, null, null, null);
    }

    @Test
    public void aRunningTrainKeepsItsSpeed() throws Exception {
        ArrayList vehicles = new ArrayList(Arrays.asList(
                vehicle("loco", TransportMode.ENGINE, 2000, 80, 200),
                vehicle("car", TransportMode.WAGON, 0, 30, 0)));
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                vehicles, new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        Callbacks network = new Callbacks(Collections.singletonList(pack));
        WorldMap host = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), network, false);
        int y = 10;
        for (int x = 2; x < 60; x++) {
            host.trackBits[host.toIndex(x, y)] = 1;
            host.owners[host.toIndex(x, y)] = 0;
        }
        CellInfo station = new CellInfo(0, 0, 50, y, "Far", false);
        host.caravans.add(station);
        host.stationIndex.put(host.toIndex(50, y), 0);
        station.cells.add(host.toIndex(50, y));
        TrainConsist train = new TrainConsist(network, 0, 0, 0, 1, 2, 0, -1, null, 0x80);
        train.orderQueue.add(0);
        for (int x = 7; x <= 10; x++) {
            train.segments.add(host.toIndex(x, y) << 6);
        }
        host.provinces.add(train);
        new LockstepSync(host).advance(host.ticksPerDay());
        assertTrue("the train runs", train.speed > 0);

        WorldMap joined = SaveCodec.readSave(SaveCodec.saveGame(host, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });

        assertEquals(train.speed, ((TrainConsist) joined.provinces.get(0)).speed);
        assertEquals(host.checksum(), joined.checksum());
    }
}
