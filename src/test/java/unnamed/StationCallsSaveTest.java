package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A rival's buses call at its stops: a stop keeps, per kind of cargo, when a vehicle last called and
 * that vehicle's rating (the stop's own rating follows them), and a world read back from the save
 * keeps both.
 */
public class StationCallsSaveTest {
    @Test
    public void aStopsLastCallsAreSaved() throws Exception {
        WorldMap host = RivalRoadLinkTest.world();
        LockstepSync sync = new LockstepSync(host);
        for (int day = 0; day < 10; day++) {
            sync.advance(host.ticksPerDay());
        }
        WorldMap joined = SaveCodec.readSave(SaveCodec.saveGame(host, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return RivalRoadLinkTest.PACK;
            }
        });

        boolean called = false;
        for (int i = 0; i < host.stations.size(); i++) {
            CellInfo stop = (CellInfo) host.stations.get(i);
            CellInfo read = (CellInfo) joined.stations.get(i);
            for (long tick : stop.lastTimes) {
                called |= tick >= 0L;
            }
            assertArrayEquals(stop.lastTimes, read.lastTimes);
            assertArrayEquals(stop.levelValues, read.levelValues);
        }
        assertTrue("a bus called", called);
    }
}
