package unnamed;

/**
 * Order book-keeping of a road vehicle, as BoardUtils keeps it for aircraft: where in its orders
 * it stands and the timing of the trip under way.
 */
public final class PatternUtils {
    private PatternUtils() {
    }

    /** Orders changed or the vehicle was held: it starts again from its first order, untimed. */
    public static void resetPlan(WorldMap world, ItemMeasureState vehicle) {
        vehicle.orderIndex = 0;
        onDepotOrder(world, vehicle);
    }

    /** The order under way was carried out or given up: the trip it timed no longer counts. */
    public static void onDepotOrder(WorldMap world, ItemMeasureState vehicle) {
        vehicle.setLastTime(-1L);
        vehicle.setLastUpdate(0L);
    }

    /** Keeps the order index on the list: past its end (orders were removed) it starts over. */
    public static void clampOrderIndex(WorldMap world, ItemMeasureState vehicle) {
        int size = vehicle.orders.size();
        if (vehicle.orderIndex < 0 || vehicle.orderIndex >= size) {
            vehicle.orderIndex = 0;
        }
    }
}
