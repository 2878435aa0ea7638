package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A company's books of this year (what it spent by category, which the rivals' planner and the
 * year's close read) are kept by the save: a player joining mid-year has the same books as the host.
 */
public class CompanyBooksSaveTest {
    @Test
    public void thisYearsBooksAreSaved() throws Exception {
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(),
                new ArrayList());
        WorldMap host = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 0, 0, 0),
                new Callbacks(new ArrayList(Arrays.asList(pack))), false);
        Arrays.fill(host.heights, (byte) 1);
        StreamState company = (StreamState) host.companies.get(0);
        company.baseTime = 10000000L;
        host.apply(new Road(0, 10, 20, 15, 20, 1, false, false));
        assertTrue("the road is booked", company.ledger[0] != 0L);

        WorldMap joined = SaveCodec.readSave(SaveCodec.saveGame(host, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });

        assertArrayEquals(company.ledger, ((StreamState) joined.companies.get(0)).ledger);
    }
}
