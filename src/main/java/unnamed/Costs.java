package unnamed;

/**
 * Road facts of a cell as the vehicle movement and the planners read them, from RoadRules' layers:
 * the sides a road leads out of (bit 1 << side), its surface (0 dirt, 1 paved, 2 asphalt) and
 * whether it crosses track.
 */
public final class Costs {
    private Costs() {
    }

    public static int connections(WorldMap world, int cell) {
        return world.roads[cell] & 15;
    }

    public static int roadClass(WorldMap world, int cell) {
        return world.roadTypes[cell] & 3;
    }

    /** Road and track share the cell. */
    public static boolean isLevelCrossing(WorldMap world, int cell) {
        return (world.roads[cell] & 15) != 0 && world.trackBits[cell] != 0;
    }

    /** Vehicles of kind of the owner go for service: see ChanceUtils.isActive. */
    public static boolean depotVisitsAllowed(int owner, int kind, WorldMap world) {
        return ChanceUtils.isActive(owner, kind, world);
    }

    /**
     * What a vehicle ageDays old is still worth of price: the value runs down evenly over its
     * lifespan (years) and is nothing after it. A model without a lifespan keeps its price.
     */
    public static long residualValue(int ageDays, int lifespan, long price) {
        if (lifespan <= 0) {
            return price;
        }
        long life = (long) lifespan * TimeRules.DAYS_PER_YEAR;
        long left = Math.max(life - Math.max(ageDays, 0), 0L);
        return price * left / life;
    }

    /** ChanceUtils.roll under the name the road rules use. */
    public static boolean chance(WorldMap world, int odds) {
        return ChanceUtils.roll(world, odds);
    }

    /** ChanceUtils.isOverdue under the name the road rules use. */
    public static boolean serviceDue(int lastService, WorldMap world, boolean open) {
        return ChanceUtils.isOverdue(lastService, world, open);
    }

    /** Under cover from the weather: the cell lies inside a tunnel, between its two portals. */
    public static boolean isCovered(WorldMap world, int cell) {
        Bridge bridge = bridgeAt(world, cell);
        if (bridge == null || !bridge.underground) {
            return false;
        }
        int x = cell % world.config.width;
        int y = cell / world.config.width;
        return !(x == bridge.x1 && y == bridge.y1) && !(x == bridge.x2 && y == bridge.y2);
    }

    /** A road may cross water here: a bridge (not a tunnel) spans the cell. */
    public static boolean allowsPassage(WorldMap world, int cell) {
        Bridge bridge = bridgeAt(world, cell);
        return bridge != null && !bridge.underground;
    }

    private static Bridge bridgeAt(WorldMap world, int cell) {
        Integer id = (Integer) world.bridgeIndex.get(cell);
        return id != null ? (Bridge) CollectionUtils.getOrNull(id.intValue(), world.bridges) : null;
    }

    /**
     * The train goes to a depot for service without a depot order (TrainLogic.targetDepot): any
     * of its owner's depots will do, not one the orders name.
     */
    public static boolean isSpecial(WorldMap world, TrainConsist train) {
        Integer order = train.getCurrentOrderItem();
        return order == null || (order.intValue() & 0x90000000) != Integer.MIN_VALUE;
    }
}
