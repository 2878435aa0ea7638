package unnamed;

/**
 * Money rules of the tick loop. A consist's renewal is weighed like a road vehicle's
 * (AgentMovement): its base price in this year's money, less what the old one is still worth.
 */
public final class Finance {
    private Finance() {
    }

    /** A base price in this year's money, as vehicle prices are scaled. */
    public static long priceOf(WorldMap world, long basePrice) {
        return CostScaling.scaleByFactorI(world, basePrice);
    }
}
