package unnamed;

/**
 * Per-cell noise for map generation, fixed by the map seed so a map is generated the same way
 * on every machine.
 */
public final class BoardRules {
    private BoardRules() {
    }

    /**
     * A value 0..255 for the cell (x, y) on the given channel. Channels are independent, so
     * one pass can draw several unrelated choices for the same cell.
     */
    public static int cellNoise(WorldMap world, int x, int y, int channel) {
        long h = world.config.seed;
        h ^= (long) x * 0x9E3779B97F4A7C15L;
        h ^= (long) y * 0xC2B2AE3D27D4EB4FL;
        h ^= (long) channel * 0x165667B19E3779F9L;
        // The splitmix64 finisher spreads every input bit over the result.
        h = (h ^ h >>> 30) * 0xBF58476D1CE4E5B9L;
        h = (h ^ h >>> 27) * 0x94D049BB133111EBL;
        h ^= h >>> 31;
        return (int) (h & 0xFF);
    }

    // The road vehicle rules' names (AgentMovement) for service, renewal and crossings.

    /** Floor of the square root (Distances.sqrt). */
    public static long isqrt(long value) {
        return Distances.sqrt(value);
    }

    /** A train stands on the cell (WorldMap.trainOccupancy). */
    public static boolean hasTrainNearby(WorldMap world, int cell) {
        Integer count = (Integer) world.trainOccupancy.get(cell);
        return count != null && count.intValue() > 0;
    }

    /**
     * Service at the garage when no renewal replaces the vehicle: the breakdowns counted since its
     * last service and any breakdown hold are cleared, as at a hangar (Distances.refreshRoute).
     */
    public static void service(WorldMap world, ItemMeasureState vehicle) {
        vehicle.breakdowns = 0;
        vehicle.breakdownTicks = 0;
        vehicle.brokenDown = false;
    }

    /** A renewal is set up for the vehicle: its owner's replacement rules name a model for it. */
    public static boolean canAutoReplace(WorldMap world, ItemMeasureState vehicle) {
        return RouteUtil.lookupLinkIndex(world, vehicle) >= 0;
    }

    /**
     * The owner of the vehicle (fleet kind: 1 road) could not pay for its renewal: the renewal
     * event (28) with the kind in bits 24 and up and the vehicle's id below, as for aircraft.
     */
    public static void notifyInsufficientFunds(int kind, ItemMeasureState vehicle, WorldMap world) {
        CostTable.scheduleEvent(28, kind << 24 | vehicle.id, world);
    }

    /**
     * A stop that is only called at when there is work there (order bit 29) is worth the call:
     * the vehicle has cargo aboard to set down, or cargo it can carry waits at the station.
     */
    public static boolean checkStopCondition(int stationId, ItemMeasureState vehicle, WorldMap world) {
        Station station = (Station) CollectionUtils.getOrNull(stationId, world.stations);
        if (!(station instanceof Piece)) {
            return false;
        }
        java.util.ArrayList[] waiting = ((Piece) station).links;
        java.util.ArrayList[] aboard = vehicle.lanes;
        for (int cargo = 0; cargo < waiting.length; cargo++) {
            if (cargo < aboard.length && !aboard[cargo].isEmpty()) {
                return true;
            }
            if (!waiting[cargo].isEmpty() && vehicle.laneCapacity(cargo) > 0) {
                return true;
            }
        }
        return false;
    }

    /** isqrt under the name the rival planner measures site distances by. */
    public static long sqrtFloor(long value) {
        return isqrt(value);
    }
}
