/*
 * Tests apply player actions to a fresh WorldMap and check the result through the companies list,
 * the joined company's baseTime balance and the world checksum.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.junit.Test;

/** Player commands change the world: a company joins with its start capital and borrows within the limit. */
public class WorldCommandsTest {
    private static WorldMap newWorld() {
        return new WorldMap(new GridSize(128, 128, 5L, 1950, Region2.MIXED, 1, 3, 2, 0), new Callbacks(new ArrayList()), true);
    }

    @Test
    public void joinedCompanyBorrowsWithinTheLimit() {
        WorldMap world = newWorld();
        // The count before joining is also the index the test expects the new company to take.
        int before = world.companies.size();
        world.apply(new JoinAction(before, "Alpha Rail"));
        assertEquals(before + 1, world.companies.size());
        StreamState company = (StreamState) world.companies.get(before);
        assertEquals("Alpha Rail", company.label);
        long cash = company.baseTime;
        assertTrue(cash > 0);

        world.apply(new LoanAction(before, 50000L, 5));
        assertEquals(cash + 50000L, company.baseTime);
        // With 50000 already borrowed, a further loan of the full maxLoan amount must leave
        // baseTime unchanged.
        world.apply(new LoanAction(before, MapOps.maxLoan(world), 5));
        assertEquals("a loan past the limit is refused", cash + 50000L, company.baseTime);
        // Repaying 20000 of the 50000 loan leaves cash plus 30000.
        world.apply(new LoanRepayAction(before, 20000L));
        assertEquals(cash + 30000L, company.baseTime);
    }

    @Test
    public void commandsOfAnUnknownSlotAreIgnored() {
        WorldMap world = newWorld();
        // An unchanged checksum shows the loan for slot 7 altered no world state.
        long sum = world.checksum();
        world.apply(new LoanAction(7, 50000L, 5));
        assertEquals(sum, world.checksum());
    }
}
