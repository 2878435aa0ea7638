package unnamed;

import java.util.ArrayList;

/**
 * Moving through an aircraft's orders and keeping a shared-order group's orders alike.
 */
public final class OrderUtils {
    private OrderUtils() {
    }

    /** On to the next order, wrapping to the first. */
    public static void nextOrder(WorldMap world, Aircraft unit) {
        int size = unit.candidates.size();
        unit.order = size == 0 ? 0 : (unit.order + 1) % size;
    }

    /** Every other member of unit's group takes unit's orders, starting again from the first. */
    public static void syncOrders(WorldMap world, Aircraft unit) {
        int group = unit.groupNumber;
        if (group < 0) {
            return;
        }
        for (Object entry : world.aircraft) {
            Aircraft other = (Aircraft) entry;
            if (other != null && other != unit && other.groupNumber == group) {
                ArrayList orders = other.candidates;
                orders.clear();
                orders.addAll(unit.candidates);
                BoardUtils.resetPlan(world, other);
            }
        }
    }
}
