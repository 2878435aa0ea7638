package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A company lays a road and puts a stop on it; a player joining reads the world from the host's
 * save: the road is the company's there too, the stop stands, and the copy checksums like the host's.
 */
public class CompanyRoadSaveTest {
    @Test
    public void aCompanyRoadAndItsStopAreSaved() throws Exception {
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(),
                new ArrayList());
        WorldMap host = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 0, 0, 0),
                new Callbacks(new ArrayList(Arrays.asList(pack))), false);
        Arrays.fill(host.heights, (byte) 1);
        ((StreamState) host.companies.get(0)).baseTime = 10000000L;
        host.apply(new Road(0, 10, 20, 15, 20, 1, false, false));
        host.apply(new RoadStopId(0, 12, 20));
        int cell = host.toIndex(12, 20);
        assertEquals(0, host.roadOwners[cell]);
        assertEquals(1, host.roadStops.size());

        WorldMap joined = SaveCodec.readSave(SaveCodec.saveGame(host, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });

        assertEquals(0, joined.roadOwners[cell]);
        assertEquals(-1, joined.roadOwners[host.toIndex(12, 21)]);
        assertEquals(host.roadStops.keySet(), joined.roadStops.keySet());
        assertEquals(host.checksum(), joined.checksum());
    }
}
