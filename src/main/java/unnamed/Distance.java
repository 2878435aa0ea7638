package unnamed;

/**
 * The road rules' name for FinanceUtils.canAfford: whether a vehicle still pays its way.
 */
public final class Distance {
    private Distance() {
    }

    public static boolean isProfitable(WorldMap world, int boughtDay, long yearProfit, long lastYearProfit) {
        return FinanceUtils.canAfford(world, boughtDay, yearProfit, lastYearProfit);
    }
}
