package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a road vehicle does at its stops and on the road that AgentMovement leaves to others: the
 * cargo handling (the stop rules every vehicle kind shares, through RoadLoad), stepping through
 * its orders, its top speed, and the roads' wear and snow.
 */
public final class SimUtils {
    private SimUtils() {
    }

    /** The vehicle runs at its model's top speed (km/h); the tick caps it by road and weather. */
    public static int effectiveSpeed(int topSpeed, ItemMeasureState vehicle, WorldMap world) {
        return topSpeed;
    }

    /** Units of a cargo kind aboard. */
    public static int loadedAmount(ItemMeasureState vehicle, int cargo) {
        ArrayList lots = vehicle.lanes[cargo];
        int sum = 0;
        for (int i = 0; i < lots.size(); i++) {
            sum += ((Cargo) lots.get(i)).amount;
        }
        return sum;
    }

    /**
     * Arrived at station for order: cargo aboard is delivered, kept or left for transfer and the
     * vehicle loads, as the order's bits 0x20000, 0x40000 and 0x80000 say (SharedUtils.processItems).
     * Cargo aboard is timed from now on.
     */
    public static void applyRouteStep(WorldMap world, ItemMeasureState vehicle, Station station, int order) {
        if (station instanceof Piece) {
            SharedUtils.processItems(world, new RoadLoad(vehicle), (Piece) station, order);
        }
        vehicle.lastStation = station.id;
        vehicle.loadingSince = hasCargo(vehicle) ? world.tickCounter : -1L;
    }

    /**
     * Waiting at station for a full load: it takes on what waits there for it and needs a tick for
     * each unit taken on, which is returned.
     */
    public static int loadTime(WorldMap world, ItemMeasureState vehicle, Station station) {
        if (!(station instanceof Piece)) {
            return 0;
        }
        int before = 0;
        for (int cargo = 0; cargo < vehicle.lanes.length; cargo++) {
            before += loadedAmount(vehicle, cargo);
        }
        SharedUtils.distributeItems(world, new RoadLoad(vehicle), (Piece) station);
        int after = 0;
        for (int cargo = 0; cargo < vehicle.lanes.length; cargo++) {
            after += loadedAmount(vehicle, cargo);
        }
        if (after > before && vehicle.loadingSince < 0L) {
            vehicle.loadingSince = world.tickCounter;
        }
        return after - before;
    }

    /**
     * The call at a stop is over: the cargo aboard is booked as of now (cargoTick). True when the
     * vehicle has no orders to go on with, so it stays; false lets it go on to its next order, and
     * its book notes the departure (a road vehicle keeps no timetable to wait for).
     */
    public static boolean advanceOrder(WorldMap world, ItemMeasureState vehicle, boolean toDepot) {
        vehicle.setCargoTick(world.tickCounter);
        if (vehicle.orders.isEmpty()) {
            return true;
        }
        vehicle.book.departedAt = world.tickCounter;
        return false;
    }

    /** Steps to the next order, wrapping to the first; the trip timed for the last is over. */
    public static void prepareOrder(WorldMap world, ItemMeasureState vehicle) {
        int size = vehicle.orders.size();
        vehicle.orderIndex = size == 0 ? 0 : (vehicle.orderIndex + 1) % size;
        PatternUtils.onDepotOrder(world, vehicle);
    }

    /**
     * The condition of each road cell, 0..255 (255 as built): heavy vehicles wear dirt roads down,
     * and below 90 they slow everyone to 30 km/h. Made with the world's first road traffic.
     */
    public static byte[] roadCondition(WorldMap world) {
        if (world.roadCondition == null) {
            byte[] condition = new byte[world.config.width * world.config.height];
            java.util.Arrays.fill(condition, (byte) 255);
            world.roadCondition = condition;
        }
        return world.roadCondition;
    }

    /**
     * One vehicle in this many packs deep snow down as it drives in: the harsher the map's
     * weather setting, the longer the snow stays.
     */
    public static int snowWearChance(WorldMap world) {
        return Math.max(1, world.config.weather + 1);
    }

    private static boolean hasCargo(ItemMeasureState vehicle) {
        for (ArrayList lots : vehicle.lanes) {
            if (!lots.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The orders a company gives a road vehicle (kind 1), as codes: each must name a station of
     * the owner (OrderUtils.parseOrders), at most limit of them.
     */
    public static List indicesAsList(WorldMap world, int[] args, int owner, int kind, boolean keepBase, int limit) {
        return OrderUtils.parseOrders(world, args, owner, kind, keepBase, limit);
    }

    /**
     * The orders were replaced: the vehicle starts again from the first of them, and the stop
     * rules' map of the vehicles' orders is stale (OrderUtils.syncOrders for aircraft).
     */
    public static void resetAndAdvance(WorldMap world, ItemMeasureState vehicle) {
        vehicle.orderIndex = 0;
        world.neighborMapDirty = true;
    }
}
