package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules over all four fleets: giving a new vehicle the route of one of its owner's lines, handing
 * fleets over, and the vehicles' share of the checksum.
 */
public final class VehicleRules {
    private VehicleRules() {
    }

    /** The fleet of kind (0 trains, 1 ships, 2 trucks, 3 buses). */
    static ArrayList fleet(WorldMap world, int kind) {
        return kind == 0 ? world.trains : kind == 1 ? world.ships : kind == 2 ? world.trucks : world.buses;
    }

    /**
     * A vehicle bought with automatic routing joins the company's active line that its kind of
     * vehicle already serves least, taking the line's stops as orders. Without such a line it
     * keeps no orders and the caller finds it a route.
     */
    public static void autoAssign(WorldMap world, StreamState company, int kind, Vehicle vehicle) {
        if (vehicle == null) {
            return;
        }
        ArrayList fleet = fleet(world, kind);
        Line best = null;
        int bestCount = Integer.MAX_VALUE;
        for (Object entry : world.lines) {
            Line line = (Line) entry;
            if (line.owner != company.channelIndex || !line.active || line.stops.size() < 2) {
                continue;
            }
            int count = 0;
            for (Object other : fleet) {
                if (other != null && other != vehicle && sameStops((Vehicle) other, line)) {
                    count++;
                }
            }
            if (count < bestCount) {
                best = line;
                bestCount = count;
            }
        }
        if (best == null) {
            return;
        }
        vehicle.orders.clear();
        for (Object stop : best.stops) {
            vehicle.orders.add(((LineStop) stop).station);
        }
        vehicle.currentOrder = 0;
    }

    static boolean sameStops(Vehicle vehicle, Line line) {
        List orders = vehicle.orders;
        if (orders.size() != line.stops.size()) {
            return false;
        }
        for (int i = 0; i < orders.size(); i++) {
            if (((Number) orders.get(i)).intValue() != ((LineStop) line.stops.get(i)).station) {
                return false;
            }
        }
        return true;
    }

    /** Every vehicle of slot from passes to slot to. */
    public static void transferFleet(WorldMap world, int from, int to) {
        for (int kind = 0; kind < 4; kind++) {
            for (Object entry : fleet(world, kind)) {
                Vehicle vehicle = (Vehicle) entry;
                if (vehicle != null && vehicle.owner == from) {
                    vehicle.owner = to;
                }
            }
        }
    }

    /** Feeds each vehicle's owner, model and orders into the checksum. */
    public static void visitHashes(WorldMap world, HashSink sink) {
        for (int kind = 0; kind < 4; kind++) {
            for (Object entry : fleet(world, kind)) {
                Vehicle vehicle = (Vehicle) entry;
                if (vehicle == null) {
                    continue;
                }
                sink.mix(vehicle.owner);
                sink.mix(vehicle.model);
                sink.mix(vehicle.currentOrder);
                for (Object order : vehicle.orders) {
                    sink.mix(((Number) order).intValue());
                }
            }
        }
    }

    // The tick loop's names (LockstepSync.advance). Its daily steps run in the order
    // ServerConnection.advance gives them under their own names.

    /** Vehicles of kind of the owner go for service and renewal: see ChanceUtils.isActive. */
    public static boolean isActive(int owner, int kind, WorldMap world) {
        return ChanceUtils.isActive(owner, kind, world);
    }

    // The daily passes (AppHelpers.updateRainfall, BoardSearch.planActions) are called by the tick
    // loop itself: the world's rules must not need the rivals' planner to compile.
}
