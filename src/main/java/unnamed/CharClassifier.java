package unnamed;

/**
 * Money rules the rival planner and the agent rules read: how far a company may borrow, what a
 * base amount is worth this year, and charging a company.
 */
public final class CharClassifier {
    private CharClassifier() {
    }

    /** The most a company may owe (MapOps.maxLoan). */
    public static long getTimeBudget(WorldMap world) {
        return MapOps.maxLoan(world);
    }

    /** A base amount in this year's money, as vehicle prices are scaled. */
    public static long scaleByFactorI(WorldMap world, long base) {
        return CostScaling.scaleByFactorI(world, base);
    }

    public static long scalePrice(WorldMap world, long base) {
        return CostScaling.scaleByFactorI(world, base);
    }

    /** Charges amount to the company under the ledger category. */
    public static void charge(WorldMap world, StreamState company, int category, long amount) {
        Ledger.debit(world, company, category, amount);
    }

    /** Pays amount to the company under the ledger category (a sale, 5). */
    public static void credit(WorldMap world, StreamState company, int category, long amount) {
        Ledger.credit(world, company, category, amount);
    }
}
