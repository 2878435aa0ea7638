package unnamed;

import java.util.ArrayList;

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

    /** New orders: as resetPlan (the road vehicles' twin of BoardUtils.restartOrders). */
    public static void onOrdersChanged(WorldMap world, ItemMeasureState vehicle) {
        resetPlan(world, vehicle);
    }

    /**
     * A new road vehicle group of vehicle's owner, for it to share its orders under: the owner's
     * groups of the fleet are the VehicleGroups in its buckets[1], and the new one takes the next
     * free id (BoardUtils.createGroup for aircraft).
     */
    public static int newGroupId(WorldMap world, ItemMeasureState vehicle) {
        int next = 0;
        for (Object entry : world.agents) {
            ItemMeasureState other = (ItemMeasureState) entry;
            if (other != null && other.groupId >= next) {
                next = other.groupId + 1;
            }
        }
        return BoardUtils.addGroup(world, vehicle.index, 1, next);
    }

    /**
     * After a vehicle left a group or the group lost one: a road vehicle group (kind 1) no vehicle
     * belongs to any more is dropped from its owner's groups; the aircraft's go through
     * BoardUtils.refreshGroup. A negative group is none.
     */
    public static void refreshGroup(int kind, int group, WorldMap world) {
        if (kind != 1) {
            BoardUtils.refreshGroup(kind, group, world);
            return;
        }
        if (group < 0) {
            return;
        }
        for (Object entry : world.agents) {
            ItemMeasureState other = (ItemMeasureState) entry;
            if (other != null && other.groupId == group) {
                return;
            }
        }
        for (Object entry : world.companies) {
            StreamState company = (StreamState) entry;
            if (company == null) {
                continue;
            }
            ArrayList groups = company.buckets[kind];
            for (int i = groups.size() - 1; i >= 0; i--) {
                if (((VehicleGroup) groups.get(i)).id == group) {
                    groups.remove(i);
                }
            }
        }
    }

    /** The content set's vehicle model id, when there is one of that transport. */
    public static Area findType(WorldMap world, Integer id, TransportMode transport) {
        return BoardUtils.findModel(world, id, transport);
    }

    /**
     * The road vehicle a vehicle standing in its depot becomes with another model: a new one in the
     * same list place and depot, keeping its orders, groups, name, number and settings, bought today
     * at the new model's reliability and empty of cargo (BoardUtils.replaceModel for aircraft).
     */
    public static ItemMeasureState replaceVehicle(WorldMap world, ItemMeasureState vehicle, Area model) {
        ItemMeasureState replacement = new ItemMeasureState(vehicle.owner, vehicle.id, vehicle.index, model.id, vehicle.defaultSize, vehicle.preferredAnchor);
        replacement.orders.addAll(vehicle.orders);
        replacement.orderIndex = vehicle.orderIndex;
        replacement.key = vehicle.key;
        replacement.unitNumber = vehicle.unitNumber;
        replacement.rank = vehicle.rank;
        replacement.groupId = vehicle.groupId;
        replacement.groupSince = vehicle.groupSince;
        replacement.livery = vehicle.livery;
        replacement.serviceInterval = vehicle.serviceInterval;
        replacement.autoRenew = vehicle.autoRenew;
        replacement.autoEquip = vehicle.autoEquip;
        replacement.equipmentTier = vehicle.equipmentTier;
        replacement.altRouting = vehicle.altRouting;
        replacement.inDepot = vehicle.inDepot;
        replacement.running = vehicle.running;
        replacement.price = (int) CharClassifier.scalePrice(world, model.value);
        replacement.boughtDay = world.getDay();
        replacement.lastServiceDay = world.getDay();
        replacement.condition = model.reliability * 100;
        return replacement;
    }
}
