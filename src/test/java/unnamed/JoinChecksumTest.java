package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import org.junit.Test;

/**
 * A player joining reads the host's world from its save: the copy checksums like the host's own,
 * after a company was founded and track was laid (the network changed).
 */
public class JoinChecksumTest {
    @Test
    public void aSavedWorldChecksumsLikeTheHost() throws Exception {
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(),
                new ArrayList());
        ArrayList packs = new ArrayList();
        packs.add(pack);
        WorldMap host = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 3, 2, 0), PackSet.build(packs), false);
        // flat land at level 1 (level 0 is water)
        java.util.Arrays.fill(host.heights, (byte) 1);
        int slot = host.companies.size();
        host.apply(new JoinAction(slot, "Alpha Rail"));
        StreamState company = (StreamState) host.companies.get(slot);
        company.baseTime = 10000000L;
        host.apply(new TrackAction(slot, 10, 20, 30, 20, 0, false, 0, 0));
        int laid = 0;
        for (byte bits : host.trackBits) {
            laid += bits != 0 ? 1 : 0;
        }
        assertTrue("track was laid", laid > 0);
        assertTrue(company.founded >= 1950L);

        byte[] data = SaveCodec.saveGame(host, 4);
        WorldMap joined = SaveCodec.readSave(data, new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });

        assertEquals(company.founded, ((StreamState) joined.companies.get(slot)).founded);
        assertEquals(host.checksum(), joined.checksum());
    }
}
