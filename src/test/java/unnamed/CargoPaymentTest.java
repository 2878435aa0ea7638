/*
 * Builds a 256x256 world from the base pack and puts a one-cell station on the first town and
 * another on the first town more than 30 cells away by Manhattan distance. Then 25 passengers are
 * placed at the first station, and a stub vehicle whose orders name both stations is loaded there
 * with distributeItems. After the clock is advanced, processItems unloads it at the second
 * station. The checks cover the load, the empty hold afterwards, the payment shared between
 * vehicle and company, and the receiving town's count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stop rules (SharedUtils) carry cargo: a vehicle takes on the passengers waiting at its
 * station, and at the next town's station they are delivered and paid to the vehicle and its
 * company, and counted as received by that town. The towns grow the base pack's houses.
 */
@RunWith(RobolectricTestRunner.class)
public class CargoPaymentTest {
    /** A vehicle of company 0 with room for 30 passengers and nothing else. */
    static final class Bus implements NodeInfo {
        /**
         * Returned by getHistory; the test fills it with 0 and 1, the ids given to stations A and
         * B.
         */
        final ArrayList orders = new ArrayList();
        /**
         * One list per cargo index, all created in the constructor, so no bucket is ever null.
         */
        final ArrayList[] holds = new ArrayList[32];
        /**
         * Returned by getOrder; set to 1 before processing at B.
         */
        int order;
        /**
         * Backs the offset getter and setter; after delivery the test reads it as the vehicle's
         * earnings.
         */
        long profit;

        Bus() {
            for (int i = 0; i < 32; i++) {
                holds[i] = new ArrayList();
            }
        }

        public int getId() { return 0; }
        public int getCursor() { return 0; }
        public int getOrder() { return order; }
        public ArrayList getHistory() { return orders; }
        public ArrayList[] getBuckets() { return holds; }
        /**
         * Room for 30 of cargo 0 only, more than the 25 waiting, so the whole lot fits in one
         * load.
         */
        public int countItems(int cargo) { return cargo == 0 ? 30 : 0; }
        public int getLevel() { return 100; }
        public long getTimeOffset() { return profit; }
        public void setTimeOffset(long value) { profit = value; }
        public int getFlags() { return 0; }
        public void setFlags(int week) { }
        public boolean isReady() { return true; }
        public void setReady(boolean ready) { }
    }

    @Test
    public void passengersAreCarriedToTheNextTownAndPaid() throws Exception {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        ArrayList packs = new ArrayList();
        packs.add(PackLoader.getBasePack());
        WorldMap world = new WorldMap(new GridSize(256, 256, 11L, 1950, Region2.MIXED, 1, 3, 2, 0), PackSet.build(packs), true);
        Town from = (Town) world.towns.get(0);
        Town to = null;
        for (Object entry : world.towns) {
            Town town = (Town) entry;
            // The first town over 30 cells away is used as the destination; if none exists, to
            // stays null and building station B fails.
            if (Math.abs(town.x - from.x) + Math.abs(town.y - from.y) > 30) {
                to = town;
                break;
            }
        }
        CellInfo a = new CellInfo(0, 0, from.x, from.y, "A", false);
        a.cells.add(world.toIndex(from.x, from.y));
        world.stations.add(a);
        CellInfo b = new CellInfo(1, 0, to.x, to.y, "B", false);
        b.cells.add(world.toIndex(to.x, to.y));
        world.stations.add(b);
        world.networkDirty = true;
        // According to the asserts below, this puts 25 units of cargo 0 at station A.
        SharedUtils.addCount(world, a, 0, -1, 0, 25, world.tickCounter, 0L);
        Bus bus = new Bus();
        bus.orders.add(0);
        bus.orders.add(1);

        SharedUtils.distributeItems(world, bus, a);
        // All 25 units have moved from the station into the bus, leaving none placed at A.
        assertEquals(25, SharedUtils.sumSlotCount(bus, 0));
        assertEquals(0, SharedUtils.sumPlaced(a, 0));

        StreamState company = (StreamState) world.companies.get(0);
        long cash = company.baseTime;
        // 64 * 20 = 1280 ticks pass between loading at A and arriving at B.
        world.tickCounter += 64 * 20;
        bus.order = 1;
        SharedUtils.processItems(world, bus, b, 1);
        assertEquals(0, SharedUtils.sumSlotCount(bus, 0));
        assertTrue(bus.profit > 0);
        // The company's cash rises by exactly what the vehicle earned.
        assertEquals(bus.profit, company.baseTime - cash);
        // The town is read as a NameEntry; slot 0 of its received counts matches the 25 delivered.
        assertEquals(25, ((NameEntry) to).demandReceived[0]);
    }
}
