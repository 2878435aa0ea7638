package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * The road rules of the tick loop. Every 64 ticks the road vehicles' cells are counted as
 * traffic: roadWear gathers it per road cell and roadTimes keeps the day it was last driven on;
 * each day the wear of a road fades by an eighth and roads worn by heavy vehicles are slowly
 * mended (town and company crews). Level
 * crossings closed by a passing train (crossingTimers, ticks left) open again as their time runs
 * out. A train crossing a road on the ground keeps to the road's speed.
 */
public final class Roads {
    // A truck wears a road twice as much as a bus.
    static final int TRUCK_WEAR = 2;
    static final int BUS_WEAR = 1;
    // A worn road regains one step of its condition every this many days.
    static final int MEND_DAYS = 4;

    private Roads() {
    }

    /**
     * The limit over a road on cell in km/h, the road's own by its surface (Directions.speedLimits,
     * as the road vehicles keep to it); -1 where no road is there.
     */
    public static int speedLimitAt(WorldMap world, int cell) {
        if (cell < 0 || cell >= world.roads.length || Costs.connections(world, cell) == 0) {
            return -1;
        }
        return Directions.speedLimits[Costs.roadClass(world, cell)];
    }

    /** Counts the road vehicles on their cells into roadWear, and notes the day in roadTimes. */
    public static void refreshTraffic(WorldMap world) {
        // The road vehicles the movement rules drive (AgentMovement): cell << 4 | step; a bus is a
        // model carrying passengers (catalog kind 3).
        for (Object entry : world.agents) {
            if (entry instanceof ItemMeasureState) {
                ItemMeasureState agent = (ItemMeasureState) entry;
                if (agent.running && !agent.inDepot) {
                    CatalogEntry model = (CatalogEntry) CollectionUtils.getOrNull(agent.slot, world.callbacks.catalog);
                    addTraffic(world, agent.position >>> 4, model != null && model.kind == 3 ? BUS_WEAR : TRUCK_WEAR);
                }
            }
        }
    }

    private static void addTraffic(WorldMap world, int cell, int wear) {
        if (cell < 0 || cell >= world.roads.length || world.roads[cell] == 0) {
            return;
        }
        Number worn = (Number) world.roadWear.get(cell);
        world.roadWear.put(cell, (worn != null ? worn.longValue() : 0L) + wear);
        world.roadTimes.put(cell, (long) world.day());
    }

    /** Level crossings: 64 ticks pass; a crossing whose time is up opens and leaves the cache. */
    public static void periodicUpdate(WorldMap world) {
        Iterator entries = world.crossingTimers.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            long left = ((Number) entry.getValue()).longValue() - 64L;
            if (left <= 0L) {
                world.crossingCache.remove(entry.getKey());
                entries.remove();
            } else {
                entry.setValue(Integer.valueOf((int) left));
            }
        }
    }

    /**
     * A day's mending: each road's traffic wear fades by an eighth (worn-off entries and gone roads
     * leave), and every MEND_DAYS days a road cell worn by heavy vehicles (SimUtils.roadCondition,
     * 255 as built) regains a step.
     */
    public static void dailyUpdate(WorldMap world) {
        byte[] condition = world.roadCondition;
        if (condition != null && world.day() % MEND_DAYS == 0) {
            for (int cell = 0; cell < condition.length; cell++) {
                if ((condition[cell] & 0xff) < 255 && world.roads[cell] != 0) {
                    condition[cell]++;
                }
            }
        }
        Iterator entries = world.roadWear.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            int cell = ((Number) entry.getKey()).intValue();
            long wear = ((Number) entry.getValue()).longValue();
            long left = wear - (wear + 7L) / 8L;
            if (left <= 0L || world.roads[cell] == 0) {
                entries.remove();
            } else {
                entry.setValue(Long.valueOf(left));
            }
        }
        world.roadTimes.keySet().removeIf(cell -> world.roads[((Number) cell).intValue()] == 0);
    }
}
