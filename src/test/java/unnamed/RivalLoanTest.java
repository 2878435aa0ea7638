package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * A day of the world's tick (LockstepSync.advance) runs the rivals' daily pass: a rival company
 * in the red plans on its first day and borrows until its cash is no longer negative.
 */
public class RivalLoanTest {
    @Test
    public void rivalInTheRedBorrowsOnItsPlanningDay() {
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        Callbacks network = new Callbacks(Collections.singletonList(pack));
        WorldMap world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), network, false);
        world.apply(new JoinAction(1, "Rival"));
        world.economies.add(new Group2(1, 2));
        StreamState rival = (StreamState) world.companies.get(1);
        rival.baseTime = -30000L;
        long loanBefore = rival.elapsed;

        new LockstepSync(world).advance(world.ticksPerDay());

        assertTrue("the rival borrowed", rival.elapsed > loanBefore);
        assertTrue("its cash is no longer negative: " + rival.baseTime, rival.baseTime >= 0L);
        // the next planning round is 20 or 30 days on
        Group2 plan = (Group2) world.economies.get(0);
        assertTrue(plan.nextPlanTick >= world.getTickBlock() + 20);
        assertEquals(0L, ((StreamState) world.companies.get(0)).elapsed);
    }
}
