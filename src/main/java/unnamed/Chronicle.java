package unnamed;

/**
 * The world's yearly records, kept beside the news: when a year ends, each company's value
 * (companyStats) and each town's population (townStats) are noted under that year, for the
 * screens that compare years.
 */
public final class Chronicle {
    private Chronicle() {
    }

    /** Notes the values and populations of the year just ended; a company slot left empty is 0. */
    public static void recordYear(WorldMap world, int year) {
        long[] values = new long[world.companies.size()];
        for (int slot = 0; slot < values.length; slot++) {
            StreamState company = (StreamState) world.companies.get(slot);
            if (company != null && !company.vacant) {
                values[slot] = Valuation.netWorth(world, (ActionState) company);
            }
        }
        world.companyStats.put(year, values);
        int[] populations = new int[world.towns.size()];
        for (int index = 0; index < populations.length; index++) {
            Town town = (Town) world.towns.get(index);
            populations[index] = town != null ? town.population : 0;
        }
        world.townStats.put(year, populations);
    }
}
