package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * The road rules of the tick loop. Every 64 ticks the road vehicles' cells are counted as
 * traffic: roadWear gathers it per road cell and roadTimes keeps the day it was last driven on;
 * each day the wear of a road fades by an eighth (town and company crews mend it). Level
 * crossings closed by a passing train (crossingTimers, ticks left) open again as their time runs
 * out. A train crossing a road on the ground keeps to the road's speed.
 */
public final class Roads {
    // The speed a train keeps to over a level crossing, km/h, by road surface (0 dirt, 1 paved,
    // 2 asphalt, RoadRules).
    static final int[] CROSSING_SPEEDS = {40, 60, 80, 80};
    // A truck wears a road twice as much as a bus.
    static final int TRUCK_WEAR = 2;
    static final int BUS_WEAR = 1;

    private Roads() {
    }

    /** The limit over a road on cell in km/h; -1 where no road is there. */
    public static int speedLimitAt(WorldMap world, int cell) {
        if (cell < 0 || cell >= world.roads.length || Costs.connections(world, cell) == 0) {
            return -1;
        }
        return CROSSING_SPEEDS[Costs.roadClass(world, cell)];
    }

    /** Counts the road vehicles on their cells into roadWear, and notes the day in roadTimes. */
    public static void refreshTraffic(WorldMap world) {
        countTraffic(world, world.trucks, TRUCK_WEAR);
        countTraffic(world, world.buses, BUS_WEAR);
    }

    private static void countTraffic(WorldMap world, ArrayList fleet, int wear) {
        int day = world.day();
        for (Object entry : fleet) {
            if (!(entry instanceof Vehicle)) {
                continue;
            }
            int x;
            int y;
            if (entry instanceof Truck) {
                x = ((Truck) entry).tileX;
                y = ((Truck) entry).tileY;
            } else if (entry instanceof Bus) {
                x = ((Bus) entry).tileX;
                y = ((Bus) entry).tileY;
            } else {
                continue;
            }
            Vehicle vehicle = (Vehicle) entry;
            if (vehicle.inDepot || vehicle.stopped || !world.isStrictlyInBounds(x, y)) {
                continue;
            }
            int cell = world.toIndex(x, y);
            if (world.roads[cell] == 0) {
                continue;
            }
            Number worn = (Number) world.roadWear.get(cell);
            world.roadWear.put(cell, (worn != null ? worn.longValue() : 0L) + wear);
            world.roadTimes.put(cell, (long) day);
        }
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

    /** A day's mending: each road's wear fades by an eighth; worn-off entries and gone roads leave. */
    public static void dailyUpdate(WorldMap world) {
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
