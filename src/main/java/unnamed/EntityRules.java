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
}
