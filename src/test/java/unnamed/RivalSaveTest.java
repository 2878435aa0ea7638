/*
 * Builds a 64 by 64 host world with two rival economies over one empty pack, writes it with
 * SaveCodec and reads it back, then checks that each rival keeps its company, its town anchor and
 * its next planning tick.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import org.junit.Test;

/** A joining player reads the rivals from the host's save as the host runs them: each at its town, planning on the same days. */
public class RivalSaveTest {
    @Test
    public void rivalsReadBackAtTheirTowns() throws Exception {
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(),
                new ArrayList());
        ArrayList packs = new ArrayList();
        packs.add(pack);
        GridSize settings = Dimensions.of(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0, 0, false, true, 1, 2, true, 1,
                StartSetup.NORMAL, ObjectivePreset.NONE, false);
        WorldMap host = new WorldMap(settings, PackSet.build(packs), true);
        assertEquals(2, host.economies.size());

        // The pack resolver ignores the reference it is given and returns the one pack, since the
        // host was built over it alone.
        WorldMap joined = SaveCodec.readSave(SaveCodec.saveGame(host, 4), new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });

        assertEquals(2, joined.economies.size());
        // Rivals are matched by list position, so this also requires the save to keep their order.
        for (int i = 0; i < 2; i++) {
            Group2 rival = (Group2) host.economies.get(i);
            Group2 read = (Group2) joined.economies.get(i);
            assertEquals(rival.companyId, read.companyId);
            assertEquals(rival.anchorIds, read.anchorIds);
            assertEquals(rival.nextPlanTick, read.nextPlanTick);
        }
    }
}
