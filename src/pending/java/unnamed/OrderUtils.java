package unnamed;

/**
 * Moving through an aircraft's orders.
 */
public final class OrderUtils {
    private OrderUtils() {
    }

    /** On to the next order, wrapping to the first. */
    public static void nextOrder(WorldMap world, Aircraft unit) {
        int size = unit.candidates.size();
        unit.order = size == 0 ? 0 : (unit.order + 1) % size;
    }

    /**
     * The orders were replaced: the unit starts again from the first of them (the road vehicles'
     * rules do the same after new orders).
     */
    public static void syncOrders(WorldMap world, Aircraft unit) {
        unit.order = 0;
    }
}
