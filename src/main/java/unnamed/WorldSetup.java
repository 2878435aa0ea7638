package unnamed;

/**
 * How the first company starts on a new map, and the spacing measure of the map tools.
 */
public final class WorldSetup {
    // Rating a town starts with for a company new to the map.
    static final int START_RATING = 300;

    private WorldSetup() {
    }

    /**
     * Readies the first company for setup: every town starts rating it at START_RATING, as for a
     * company that joins later. On a new map (fresh) the company is founded in the start year.
     */
    public static void applyStartSetup(StartSetup setup, WorldMap world, boolean fresh) {
        StreamState company = (StreamState) world.companies.get(0);
        for (Object entry : world.towns) {
            ((Town) entry).ratings[company.channelIndex] = START_RATING;
        }
        if (fresh) {
            company.founded = world.config.startYear;
        }
    }

    /** Chebyshev distance between two cells: the larger of the x and y gaps. */
    public static int distance(int x1, int y1, int x2, int y2) {
        return Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
    }
}
