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

    /**
     * The fleet of kind (0 trains, 1 ships, 2 trucks, 3 buses): trucks and buses are both the road
     * vehicles (ItemMeasureState), one list.
     */
    static ArrayList fleet(WorldMap world, int kind) {
        return kind == 0 ? world.trains : kind == 1 ? world.ships : world.agents;
    }

    /** The lowest unit number (1 up) that none of owner's vehicles in fleet has yet. */
    static int nextUnitNumber(List fleet, int owner) {
        java.util.HashSet used = new java.util.HashSet();
        for (Object entry : fleet) {
            if (entry instanceof Vehicle && ((Vehicle) entry).getOwner() == owner) {
                used.add(((Vehicle) entry).getUnitNumber());
            }
        }
        int number = 1;
        while (used.contains(number)) {
            number++;
        }
        return number;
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
                if (other instanceof Vehicle && other != vehicle && sameStops((Vehicle) other, line)) {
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
        ArrayList orders = vehicle.getOrders();
        orders.clear();
        for (Object stop : best.stops) {
            orders.add(((LineStop) stop).station);
        }
        vehicle.setOrder(0);
    }

    static boolean sameStops(Vehicle vehicle, Line line) {
        List orders = vehicle.getOrders();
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
        for (int kind = 0; kind < 3; kind++) {
            for (Object entry : fleet(world, kind)) {
                if (entry instanceof Vehicle && ((Vehicle) entry).getOwner() == from) {
                    ((Vehicle) entry).setOwner(to);
                }
            }
        }
    }

    /** Feeds each vehicle's owner, model and orders into the checksum. */
    public static void visitHashes(WorldMap world, HashSink sink) {
        for (int kind = 0; kind < 3; kind++) {
            for (Object entry : fleet(world, kind)) {
                if (!(entry instanceof Vehicle)) {
                    continue;
                }
                Vehicle vehicle = (Vehicle) entry;
                sink.mix(vehicle.getOwner());
                sink.mix(vehicle.getModel());
                sink.mix(vehicle.getOrder());
                for (Object order : vehicle.getOrders()) {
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

    // The daily passes (AppHelpers.updateRainfall, RivalPlanner.processPendingRoutes) are called by
    // the tick loop itself: the world's rules must not need the rivals' planner to compile.

    // ---- trains (TrainConsist) as the tick loop runs them ----

    /**
     * Every 64 ticks, for each train out of its depot and not being cleared away: its condition
     * wears down by 8 (to no less than 1000); where breakdowns are on, a running train breaks down
     * (64 or 128 ticks) with a chance of (10000 - condition) in 150000, twice that for a train
     * without a plough on snow; a train due for service (and past the wait a failed depot search
     * set) heads for a depot if its owner has a rail depot; and the owner hears once when it reaches
     * its model's lifespan.
     */
    public static void periodicUpdate(WorldMap world) {
        SeededRandom random = world.random;
        for (Object entry : world.trains) {
            // A sold train leaves null in the list.
            if (!(entry instanceof TrainConsist)) {
                continue;
            }
            TrainConsist train = (TrainConsist) entry;
            if (train.inDepot || train.removalCountdown > 0) {
                continue;
            }
            train.condition = Math.max(train.condition - 8, 1000);
            if (!train.isStopped && train.breakdownTicks == 0 && train.waitTicks == 0 && isActive(train.companyIndex(), 0, world)) {
                int chance = 10000 - train.condition;
                if (train.tractionType == 0 && !train.segments.isEmpty()
                        && (world.distanceField.speed[((Number) train.segments.get(train.segments.size() - 1)).intValue() >>> 6] & 0xff) > 0) {
                    chance *= 2;
                }
                if (random.nextInt(150000) < chance) {
                    train.breakdownTicks = (random.nextInt(2) + 1) * 64;
                    train.breakdowns++;
                    train.brokenDown = true;
                }
            }
            if (!train.isStopped && !train.needsService && ChanceUtils.isOverdue(train.replacementTarget, world, train.autoRenew)
                    && world.tickCounter >= train.nextReplacementTick && hasRailDepot(world, train.companyIndex())) {
                train.needsService = true;
                train.replacementQueued = true;
                train.savedPath = null;
            }
            Area model = train.network.getArea(train.modelId);
            if (world.currentTick() - train.boughtDay == model.weight * 365) {
                WorldMaintenance.postEvent(6, train.trainId, world);
            }
        }
    }

    static boolean hasRailDepot(WorldMap world, int owner) {
        for (Object entry : world.depots) {
            Depot depot = (Depot) entry;
            if (depot != null && depot.owner == owner && depot.state == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The height of the track under a train's step, offset units into it, interpolated between the
     * corners of the sides it runs from and to; in height levels times the length of a step (4096),
     * so a difference over a train's length (its totalCapacity) is the levels it climbs a tile. On a
     * bridge deck it is the deck's.
     */
    public static long heightAt(int step, int offset, WorldMap world) {
        int cell = step >>> 6;
        int width = world.config.width;
        int x = cell % width;
        int y = cell / width;
        if ((step >>> 2 & 1) != 0) {
            Integer id = (Integer) world.bridgeIndex.get(cell);
            Bridge bridge = id != null ? (Bridge) ListUtils.getOrNull(id.intValue(), world.bridges) : null;
            if (bridge != null) {
                return (long) bridge.height * SegmentMath.STRAIGHT;
            }
        }
        int[] sides = TrackPaths.SIDES[SegmentMath.pieceOf(step) % 6];
        int entry = step & 3;
        int exit = sides[0] == entry ? sides[1] : sides[0];
        long from = sideHeight(world, x, y, entry);
        long to = sideHeight(world, x, y, exit);
        int length = SegmentMath.segmentLength(step);
        long along = Math.max(0, Math.min(offset, length));
        return (from * (length - along) + to * along) * SegmentMath.STRAIGHT / (2L * length);
    }

    // Twice the mean height of the two corners along side (0 -x, 1 +x, 2 -y, 3 +y) of cell (x, y).
    static long sideHeight(WorldMap world, int x, int y, int side) {
        switch (side) {
            case 0:
                return world.getX(x, y) + world.getX(x, y + 1);
            case 1:
                return world.getX(x + 1, y) + world.getX(x + 1, y + 1);
            case 2:
                return world.getX(x, y) + world.getX(x + 1, y);
            default:
                return world.getX(x, y + 1) + world.getX(x + 1, y + 1);
        }
    }

    /** The train's weight in kg: its cars' (tenders too) and the cargo aboard, a tonne for 20 units. */
    public static long totalMass(TrainConsist train) {
        long tonnes = 0L;
        for (int id : train.wagonLengths) {
            tonnes += train.network.getArea(id).mass;
        }
        long cargo = 0L;
        for (java.util.ArrayList lots : train.buckets) {
            for (Object lot : lots) {
                cargo += ((Cargo) lot).amount;
            }
        }
        return Math.max(1L, tonnes * 1000L + cargo * 50L);
    }

    /**
     * What holds a train back at speed (in the tick loop's speed units) for its mass (kg), in N:
     * rolling resistance (0.2% of its weight) and the air's, growing with the
     * square of the speed in m/s.
     */
    public static long resistance(int speed, long mass) {
        long metres = (long) speed * 1144L / 100000L;
        return mass * 981L / 50000L + 6L * metres * metres;
    }

    /** What the train would fetch if sold now; nothing for a wreck. */
    public static long resaleValue(WorldMap world, TrainConsist train) {
        return train.removalCountdown > 0 ? 0L : CellFlags.baseCost(world, train);
    }

    /**
     * The train's path leads to a depot whose id the tick loop takes from the path's end: it is on
     * a service visit of its own (not one its orders name), or the depot it was bound for is gone.
     */
    public static boolean tracksZone(WorldMap world, TrainConsist train) {
        return train.needsService && (train.replacementQueued || ListUtils.getOrNull(train.zoneId, world.depots) == null);
    }
}
