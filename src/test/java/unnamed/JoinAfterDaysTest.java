package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A generated world lives forty days in the tick loop (its towns count down to growth, each month
 * closes, the companies are valued daily); a player joining then reads it from the host's save, and
 * the copy checksums like the host's.
 */
public class JoinAfterDaysTest {
    @Test
    public void aWorldSavedAfterSomeDaysChecksumsLikeTheHost() throws Exception {
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(),
                new ArrayList());
        ArrayList packs = new ArrayList();
        packs.add(pack);
        WorldMap host = new WorldMap(new GridSize(64, 64, 7L, 1950, Region2.MIXED, 1, 3, 2, 0), PackSet.build(packs), true);
        assertTrue("the world has towns", host.towns.size() > 0);
        LockstepSync sync = new LockstepSync(host);
        for (int day = 0; day < 40; day++) {
            sync.advance(host.ticksPerDay());
        }

        byte[] data = SaveCodec.saveGame(host, 4);
        WorldMap joined = SaveCodec.readSave(data, new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });

        assertEquals(host.checksum(), joined.checksum());
    }
}
