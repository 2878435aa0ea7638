package unnamed;

/**
 * Vehicle prices of the replacement rules: a model's price this year, and booking what a
 * replacement costs the company.
 */
public final class CostScaling {
    private CostScaling() {
    }

    /** What a new vehicle of base price costs this year. */
    public static long scaleByFactorI(WorldMap world, long basePrice) {
        return Ledger.purchasePrice(world, basePrice);
    }

    /** Charges cost to the company under the ledger category. */
    public static void adjustByDelta(WorldMap world, StreamState company, int category, long cost) {
        Ledger.debit(world, company, category, cost);
    }
}
