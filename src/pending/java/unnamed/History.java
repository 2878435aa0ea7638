package unnamed;

/**
 * The days the world lives through before play (day -75 to -1) and the monthly records: industries
 * fill their stock, towns their waiting passengers and mail, and towns grow when their timer runs
 * out.
 */
public final class History {
    static final int DAYS_PER_MONTH = 30;

    private History() {
    }

    /** One day of the towns and industries. */
    public static void record(WorldMap world, int day) {
        int year = TimeRules.yearAt(world.config.startYear, day);
        for (Object entry : world.industries) {
            Industry industry = (Industry) entry;
            if (!industry.closed) {
                // Stock holds at most three months of output.
                industry.stock = Math.min(industry.stock + Math.max(industry.production / DAYS_PER_MONTH, 1), industry.production * 3);
            }
        }
        for (Object entry : world.towns) {
            Town town = (Town) entry;
            town.passengers = town.population / 4;
            town.mail = town.population / 16;
            if (--town.growthTimer <= 0) {
                WorldRules.growTown(year, town, world);
                town.growthTimer = DAYS_PER_MONTH + world.random.nextInt(DAYS_PER_MONTH);
            }
        }
        if (Math.floorMod(day, DAYS_PER_MONTH) == 0) {
            closeMonth(world);
        }
    }

    /** The month ends: each company's monthly statistics move up one slot and its cash is noted. */
    static void closeMonth(WorldMap world) {
        for (Object entry : world.companies) {
            StreamState company = (StreamState) entry;
            int[] stats = company.monthlyStats;
            System.arraycopy(stats, 0, stats, 1, stats.length - 1);
            stats[0] = (int) Math.max(Math.min(company.baseTime / 1000L, Integer.MAX_VALUE), Integer.MIN_VALUE);
        }
        world.townsDirty = true;
    }
}
