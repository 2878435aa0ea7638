package unnamed;

/**
 * Tables of the town actions (see TownAction), by action type. The tree shows how they are used
 * but not their values: these prices are in 1950 money and follow labour prices from there, the
 * rounds reach as far and lift ratings as much as their size says.
 */
public final class TownActions {
    // Base price of each action type 0..6.
    public static final int[] costs = {5000, 10000, 20000, 30000, 50000, 40000, 100000};
    // How far from the town centre (in cells) the advertising rounds 0..2 reach.
    public static final int[] radii = {10, 15, 20};
    // How much the rounds 0..2 lift each cargo rating of a station they reach.
    public static final int[] boosts = {16, 32, 64};
    // Days road works, a building fund and exclusive rights last.
    public static final int ADVERT_DAYS = 180;
    public static final int FUND_DAYS = 90;
    public static final int EXCLUSIVE_DAYS = 365;

    private TownActions() {
    }
}
