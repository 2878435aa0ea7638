package unnamed;

import java.util.ArrayList;

/**
 * The world's yearly records, kept beside the news: when a year ends, each company's value
 * (companyStats, and as a point of the company's history, which saves keep) and each town's
 * population (townStats) are noted under that year, for the screens that compare years.
 */
public final class Chronicle {
    // The most years a company's history holds (a save refuses more).
    static final int HISTORY = 24;

    private Chronicle() {
    }

    /** Notes the values and populations of the year just ended; a company slot left empty is 0. */
    public static void recordYear(WorldMap world, int year) {
        long[] values = new long[world.companies.size()];
        for (int slot = 0; slot < values.length; slot++) {
            StreamState company = (StreamState) world.companies.get(slot);
            if (company != null && !company.vacant) {
                values[slot] = Valuation.netWorth(world, (ActionState) company);
                // The company's own history (a save keeps it): the year, its cash and its worth,
                // the last HISTORY years.
                ArrayList history = ((ActionState) company).history;
                history.add(new long[] {year, company.baseTime, values[slot]});
                if (history.size() > HISTORY) {
                    history.remove(0);
                }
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
