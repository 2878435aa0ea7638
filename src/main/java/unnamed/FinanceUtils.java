package unnamed;

/**
 * Whether a vehicle still pays its way, which is what a rival weighs before renewing it.
 */
public final class FinanceUtils {
    private FinanceUtils() {
    }

    /**
     * It made a profit last year, or it is less than a year old (boughtDay) and not losing money
     * this year.
     */
    public static boolean canAfford(WorldMap world, int boughtDay, long yearProfit, long lastYearProfit) {
        if (lastYearProfit > 0L) {
            return true;
        }
        return world.currentTick() - boughtDay < TimeRules.DAYS_PER_YEAR && yearProfit >= 0L;
    }
}
