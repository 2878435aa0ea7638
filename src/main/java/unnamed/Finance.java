package unnamed;

import java.util.Arrays;

/**
 * Money rules of the tick loop. A consist's renewal is weighed like a road vehicle's
 * (AgentMovement): its base price in this year's money, less what the old one is still worth.
 * Each day the loans run up interest (ledger row 4) and a loan whose term is over is paid back
 * from cash as far as cash goes; each month the companies pay upkeep for the track, roads and
 * stations they own (row 6); at the new year the year's ledger becomes last year's.
 */
public final class Finance {
    // Yearly interest on a loan, in percent, charged a 365th each day.
    static final long INTEREST_PERCENT = 5L;
    // Monthly upkeep, in base money, of one cell of track, of road and of one station.
    static final long TRACK_UPKEEP = 2L;
    static final long ROAD_UPKEEP = 1L;
    static final long STATION_UPKEEP = 20L;
    // The ledger rows (Ledger): 4 interest, 6 upkeep; the first ten rows are the books' categories.
    static final int INTEREST = 4;
    static final int UPKEEP = 6;
    static final int CATEGORIES = 10;

    private Finance() {
    }

    /** A base price in this year's money, as vehicle prices are scaled. */
    public static long priceOf(WorldMap world, long basePrice) {
        return CostScaling.scaleByFactorI(world, basePrice);
    }

    /**
     * A day of the companies' money: interest on the loan, repayment of a loan whose term is over,
     * and debtTimer counting the days a company has been in the red (0 while it is not).
     */
    public static void dailyUpdate(WorldMap world) {
        for (Object entry : world.companies) {
            StreamState company = (StreamState) entry;
            if (company == null || company.vacant) {
                continue;
            }
            long loan = company.elapsed;
            if (loan > 0L) {
                // A loan of 100000 at 5% costs 13 a day.
                long interest = loan * INTEREST_PERCENT / 100L / TimeRules.DAYS_PER_YEAR;
                if (interest > 0L) {
                    MapOps.spend(world, company, INTEREST, interest);
                }
                if (company.nextDue != 0L && world.tickCounter >= company.nextDue) {
                    long repaid = Math.min(loan, Math.max(company.baseTime, 0L));
                    company.baseTime -= repaid;
                    company.elapsed -= repaid;
                    if (company.elapsed == 0L) {
                        company.nextDue = 0L;
                    }
                }
            }
            company.debtTimer = company.baseTime < 0L ? company.debtTimer + 1L : 0L;
        }
    }

    /** Each company pays the month's upkeep of its track cells, its road cells and its stations. */
    public static void monthlyUpdate(WorldMap world) {
        int count = world.companies.size();
        long[] cells = new long[count];
        for (int cell = 0; cell < world.owners.length; cell++) {
            int owner = world.owners[cell];
            if (owner >= 0 && owner < count && world.trackBits[cell] != 0) {
                cells[owner] += TRACK_UPKEEP;
            }
            int roadOwner = world.roadOwners[cell];
            if (roadOwner >= 0 && roadOwner < count && world.roads[cell] != 0) {
                cells[roadOwner] += ROAD_UPKEEP;
            }
        }
        for (Object entry : world.stations) {
            Station station = (Station) entry;
            if (station != null && station.owner >= 0 && station.owner < count) {
                cells[station.owner] += STATION_UPKEEP;
            }
        }
        for (int slot = 0; slot < count; slot++) {
            StreamState company = (StreamState) world.companies.get(slot);
            if (company != null && !company.vacant && cells[slot] > 0L) {
                MapOps.spend(world, company, UPKEEP, priceOf(world, cells[slot]));
            }
        }
    }

    /** The year's books close: last year's (counts) take this year's ledger, which starts again. */
    public static void yearlyUpdate(WorldMap world) {
        for (Object entry : world.companies) {
            StreamState company = (StreamState) entry;
            if (company == null) {
                continue;
            }
            System.arraycopy(company.ledger, 0, company.counts, 0, CATEGORIES);
            Arrays.fill(company.ledger, 0L);
        }
    }
}
