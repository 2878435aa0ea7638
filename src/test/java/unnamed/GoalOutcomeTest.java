package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * The tick loop judges the goals each day: a goal the company reaches is met by it, one whose year
 * is over runs out; the outcome screen's watch sees every goal met; a joined world reads the goals
 * back from the save.
 */
public class GoalOutcomeTest {
    @Test
    public void goalsAreJudgedDailyAndSaved() throws Exception {
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(),
                new ArrayList());
        ArrayList packs = new ArrayList();
        packs.add(pack);
        WorldMap host = new WorldMap(new GridSize(64, 64, 5L, 1950, Region2.MIXED, 1, 3, 2, 0), PackSet.build(packs), false);
        StreamState company = (StreamState) host.companies.get(0);
        // Cash of 50,000 by 1960 (kind 4), and passengers between two towns by 1949, already over.
        Objective cash = new Objective(4, 50000L, 1960, 0, 0, 0, 0, 0, 248);
        Objective late = new Objective(2, 500L, 1949, 0, 0, 1, 0, 0, 200);
        host.objectives.add(cash);
        host.objectives.add(late);
        company.baseTime = 10000L;

        LockstepSync sync = new LockstepSync(host);
        sync.advance((int) host.ticksPerDay());
        assertEquals("not yet reached", 0, cash.state);
        assertEquals("its year is over", Objectives.RAN_OUT, late.state);

        company.baseTime = 60000L;
        sync.advance((int) host.ticksPerDay());
        assertEquals("met by the company in slot 0", 1, cash.state);
        assertFalse(PlaceLoadTask.allMet(host, 0));
        host.objectives.remove(late);
        assertTrue("the outcome screen is due", PlaceLoadTask.allMet(host, 0));

        byte[] data = SaveCodec.saveGame(host, 4);
        WorldMap joined = SaveCodec.readSave(data, new Command() {
            @Override
            public Object invoke(Object packRef) {
                return pack;
            }
        });
        assertEquals(1, joined.objectives.size());
        Objective read = (Objective) joined.objectives.get(0);
        assertEquals(1, read.state);
        assertEquals(cash.amount, read.amount);
        assertEquals(cash.year, read.year);
    }
}
