package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * The books hold a year's result: costs below 0, takings above. A rival that paid only interest on
 * its loan last year ran at a loss, and the rivals' planner (RivalPlanner.isStuck) sees it so; one
 * whose cargo paid more than that did not.
 */
public class LedgerSignTest {
    @Test
    public void rivalPayingOnlyInterestRanAtALoss() {
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        Callbacks network = new Callbacks(Collections.singletonList(pack));
        WorldMap world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), network, false);
        world.apply(new JoinAction(1, "Rival"));
        world.economies.add(new Group2(1, 2));
        StreamState rival = (StreamState) world.companies.get(1);
        rival.elapsed = 200000L;
        for (int day = 0; day < 30; day++) {
            Finance.dailyUpdate(world);
        }
        assertTrue("interest is a cost: " + rival.ledger[Finance.INTEREST], rival.ledger[Finance.INTEREST] < 0L);

        Finance.yearlyUpdate(world);
        assertTrue(RivalPlanner.isStuck(world, rival));

        // cargo takings (row 3) above the interest make it a year in profit
        Ledger.credit(world, rival, 3, 10000L);
        Finance.yearlyUpdate(world);
        assertFalse(RivalPlanner.isStuck(world, rival));
    }
}
