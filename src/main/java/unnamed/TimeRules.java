package unnamed;

import java.util.ArrayList;

/**
 * The calendar and the money that follows it: years and days from phases, the start capital of a
 * year, loans and shares. A company's loan is its elapsed field; its cash is baseTime.
 */
public final class TimeRules {
    public static final int DAYS_PER_YEAR = 365;
    // Start capital by year: twelve marks, interpolated linearly between them.
    public static final int[] YEAR_MARKS = {1836, 1850, 1900, 1920, 1940, 1960, 1980, 2000, 2020, 2040, 2060, 2080};
    public static final long[] VALUE_MARKS = {80000L, 100000L, 200000L, 300000L, 450000L, 700000L, 1000000L, 1500000L, 2200000L, 3000000L,
            4000000L, 5000000L};
    // Every company has this many shares.
    public static final int SHARES = 100;

    private TimeRules() {
    }

    /** The year phase days after 1 January of startYear. */
    public static int yearAt(int startYear, int phase) {
        return startYear + Math.floorDiv(phase, DAYS_PER_YEAR);
    }

    /** The day of the year (0..364) phase days after 1 January of startYear. */
    public static int dayOfYear(int startYear, int phase) {
        return Math.floorMod(phase, DAYS_PER_YEAR);
    }

    /** The start capital of a company founded in year, rounded down to a whole thousand. */
    public static long startCapital(int year) {
        long value;
        if (year <= YEAR_MARKS[0]) {
            value = VALUE_MARKS[0];
        } else {
            value = VALUE_MARKS[YEAR_MARKS.length - 1];
            for (int step = 1; step < YEAR_MARKS.length; step++) {
                if (year <= YEAR_MARKS[step]) {
                    int lowerYear = YEAR_MARKS[step - 1];
                    long lowerValue = VALUE_MARKS[step - 1];
                    value = (VALUE_MARKS[step] - lowerValue) * (year - lowerYear) / (YEAR_MARKS[step] - lowerYear) + lowerValue;
                    break;
                }
            }
        }
        return value / 1000L * 1000L;
    }

    /**
     * Lends the company amount (whole 10000s) for term years (1..30) while its loan stays within
     * maxLoan. The repayment falls due term years from today; nothing changes when the loan would
     * pass the limit.
     */
    public static void takeLoan(WorldMap world, StreamState company, long amount, int term) {
        long rounded = amount / 10000L * 10000L;
        if (rounded <= 0L || term < 1 || term > 30 || company.elapsed + rounded > MapOps.maxLoan(world)) {
            return;
        }
        company.baseTime += rounded;
        company.elapsed += rounded;
        company.nextDue = world.tickCounter + (long) term * DAYS_PER_YEAR * world.cellSize();
    }

    /** Pays back part of the loan, as much as asked, owed and affordable, in whole 10000s. */
    public static void handle(WorldMap world, StreamState company, LoanRepayAction repay) {
        long amount = Math.min(Math.min(repay.amount, company.elapsed), company.baseTime);
        if (amount < company.elapsed) {
            amount = amount / 10000L * 10000L;
        }
        if (amount <= 0L) {
            return;
        }
        company.baseTime -= amount;
        company.elapsed -= amount;
        if (company.elapsed == 0L) {
            company.nextDue = 0L;
        }
    }

    /** One share of company at its current worth, never below 1. */
    public static long sharePrice(WorldMap world, StreamState company) {
        return Math.max(Valuation.netWorth(world, (ActionState) company) / SHARES, 1L);
    }

    /**
     * buyer buys count shares of the company in slot target at the current price, if the target is
     * another live company with that many shares still on the market and the buyer can pay.
     */
    public static void buyShares(WorldMap world, StreamState buyer, int target, int count) {
        StreamState company = (StreamState) CollectionUtils.getOrNull(target, world.companies);
        if (company == null || company == buyer || company.vacant || count <= 0 || company.shareCount + count > SHARES) {
            return;
        }
        long price = sharePrice(world, company);
        long cost = price * count;
        if (buyer.baseTime < cost) {
            return;
        }
        MapOps.spend(world, buyer, 0, cost);
        company.shareCount += count;
        ArrayList holdings = buyer.holdings;
        for (int i = 0; i < holdings.size(); i++) {
            Holding holding = (Holding) holdings.get(i);
            if (holding.owner == target) {
                // The price kept is the average paid over all shares held.
                int shares = holding.shares + count;
                holdings.set(i, new Holding(target, shares, (holding.price * holding.shares + cost) / shares, holding.since));
                return;
            }
        }
        holdings.add(new Holding(target, count, price, world.getPhase()));
    }

    /** Sells shares the seller holds back at the current price. */
    public static void handle(WorldMap world, StreamState seller, ShareSellAction sale) {
        ArrayList holdings = seller.holdings;
        for (int i = 0; i < holdings.size(); i++) {
            Holding holding = (Holding) holdings.get(i);
            if (holding.owner != sale.company) {
                continue;
            }
            int count = Math.min(sale.count, holding.shares);
            if (count <= 0) {
                return;
            }
            StreamState company = (StreamState) world.companies.get(sale.company);
            long proceeds = sharePrice(world, company) * count;
            seller.baseTime += proceeds;
            seller.income += proceeds;
            company.shareCount -= count;
            if (count == holding.shares) {
                holdings.remove(i);
            } else {
                holdings.set(i, new Holding(holding.owner, holding.shares - count, holding.price, holding.since));
            }
            return;
        }
    }
}
