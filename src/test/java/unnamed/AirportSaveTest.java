package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A company builds an airstrip; a player joining reads the world from the host's save: the airport
 * and its station's cells are there as on the host, and the copy checksums like the host's (which
 * mixes the airports).
 */
public class AirportSaveTest {
    @Test
    public void anAirportIsReadBackAsTheHostHasIt() throws Exception {
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(),
                new ArrayList());
        WorldMap host = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 0, 0, 0),
                new Callbacks(new ArrayList(Arrays.asList(pack))), false);
        Arrays.fill(host.heights, (byte) 1);
        ((StreamState) host.companies.get(0)).baseTime = 100000000L;
        host.apply(new Airport(0, 20, 20, 0, 1));
        assertEquals(1, host.airports.size());

        WorldMap joined = SaveCodec.readSave(SaveCodec.saveGame(host, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });

        assertEquals(host.airportAt, joined.airportAt);
        assertEquals(host.stationIndex, joined.stationIndex);
        assertEquals(host.checksum(), joined.checksum());
    }
}
