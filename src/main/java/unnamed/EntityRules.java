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
}
