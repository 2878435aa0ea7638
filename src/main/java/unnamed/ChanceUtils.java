package unnamed;

/**
 * Breakdown and service chances of the vehicle rules. Breakdowns and renewal trips only happen
 * when the game has breakdowns switched on.
 */
public final class ChanceUtils {
    // Days after a service that a vehicle sent to its orders is due for the next.
    static final int SERVICE_INTERVAL = 180;

    private ChanceUtils() {
    }

    /** Servicing matters for the owner's vehicles of this kind: breakdowns are on. */
    public static boolean isActive(int owner, int kind, WorldMap world) {
        return world.config.breakdowns;
    }

    /** True with a chance of odds in a million, from the world's seeded random. */
    public static boolean roll(WorldMap world, int odds) {
        return world.config.breakdowns && world.random.nextInt(1000000) < odds;
    }

    /** A vehicle open to servicing was last serviced on day lastService, long enough ago. */
    public static boolean isOverdue(int lastService, WorldMap world, boolean open) {
        return open && world.currentTick() - lastService >= SERVICE_INTERVAL;
    }
}
