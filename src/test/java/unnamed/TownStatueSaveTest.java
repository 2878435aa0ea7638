package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A company puts up its statue in a town (town action 4); a player joining reads the world from the
 * host's save: the statue stands there too (no second one can be bought), and the copy checksums like
 * the host's.
 */
public class TownStatueSaveTest {
    @Test
    public void aStatueIsSaved() throws Exception {
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(),
                new ArrayList());
        WorldMap host = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 0, 0, 0),
                new Callbacks(new ArrayList(Arrays.asList(pack))), false);
        Arrays.fill(host.heights, (byte) 1);
        host.towns.add(new Cell(0, 30, 20, 8, "Town", false));
        // the town's road, beside which the statue stands
        for (int x = 25; x <= 35; x++) {
            host.roads[host.toIndex(x, 20)] = 3;
        }
        ((StreamState) host.companies.get(0)).baseTime = 10000000L;
        host.apply(new HistoryAction(0, 0, 4));
        int statue = ((Town) host.towns.get(0)).statueTiles[0];
        assertTrue("the statue stands", statue >= 0);

        WorldMap joined = SaveCodec.readSave(SaveCodec.saveGame(host, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });

        Town town = (Town) joined.towns.get(0);
        assertEquals(statue, town.statueTiles[0]);
        assertFalse("no second statue", History.canPerform(joined, 0, 4, town));
        assertEquals(host.checksum(), joined.checksum());
    }
}
