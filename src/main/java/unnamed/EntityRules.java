package unnamed;

/** Per-vehicle rules of the tick loop. */
public final class EntityRules {
    private EntityRules() {
    }

    /**
     * The consist is due for service: it is open to servicing (open) and its last service, on day
     * lastService, is long enough ago. Road vehicles and aircraft go by the same rule
     * (Costs.serviceDue, ChanceUtils.isOverdue).
     */
    public static boolean tryReplace(int lastService, TrainConsist consist, WorldMap world, boolean open) {
        return ChanceUtils.isOverdue(lastService, world, open);
    }

    /**
     * The speed limit (speed units) a train keeps to: cars it propels ahead of its first engine
     * (TrainConsist.maxSpeedLimit, km/h; 0 for none) hold it to their speed.
     */
    public static int limitSpeed(int limit, TrainConsist consist, WorldMap world) {
        int cars = consist.maxSpeedLimit;
        return cars > 0 ? Math.min(limit, cars * 65536 / 2700) : limit;
    }

    /**
     * Keeps the spot where the map draws a vehicle's label: world.tileLabels maps the vehicle (key
     * kind << 28 | id; kinds 0 trains, 1 road vehicles, 2 ships, in the loop's order) to the tick
     * of this pass (high 32 bits) and the cell it stands on (low 32 bits). Effects.tick drops the
     * labels no pass refreshed in the tick, so a sold, wrecked or hidden vehicle loses its label.
     */
    public static void refreshLabel(int kind, Object vehicle, WorldMap world) {
        int id;
        int cell;
        if (vehicle instanceof TrainConsist) {
            TrainConsist train = (TrainConsist) vehicle;
            if (train.segments.isEmpty()) {
                return;
            }
            id = train.trainId;
            // the head is the last segment; its cell is the step code >>> 6
            cell = ((Number) train.segments.get(train.segments.size() - 1)).intValue() >>> 6;
        } else if (vehicle instanceof ItemMeasureState) {
            ItemMeasureState agent = (ItemMeasureState) vehicle;
            id = agent.id;
            cell = agent.position >>> 4;
        } else if (vehicle instanceof Track) {
            Track ship = (Track) vehicle;
            id = ship.routeId;
            cell = ship.position >>> 4;
        } else if (vehicle instanceof Ship) {
            Ship ship = (Ship) vehicle;
            id = ship.id;
            cell = world.toIndex(ship.x, ship.y);
        } else {
            return;
        }
        world.tileLabels.put(Integer.valueOf(kind << 28 | id), Long.valueOf(world.tickCounter << 32 | (cell & 0xffffffffL)));
    }
}
