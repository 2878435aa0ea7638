package unnamed;

/**
 * Per airport kind (0 strip, 1 seaplane dock, 2 heliport, 3 regional, 4 city, 5 international,
 * 6 drone port): footprint, the year it can first be built, its base price and the largest
 * aircraft tier its runway takes (tiers follow the pack's runway names: 0 strip, 1 regional,
 * 2 city, 3 international). Kinds without a runway have class -1.
 */
public abstract class AirportSpecs {
    /**
     * Tiles along the runway. The stand and exit tables of SpacingTables reach into the last tile:
     * e.g. the city airport's stands go to x = 88 sixteenths, inside six tiles (96).
     */
    public static final int[] lengths = {4, 1, 1, 4, 6, 8, 1};
    /** Tiles across the runway, enough for the stand rows beside it. */
    public static final int[] widths = {1, 1, 1, 2, 3, 4, 1};
    public static final int[] introYears = {1910, 1915, 1955, 1930, 1950, 1970, 2030};
    public static final long[] costs = {20000L, 15000L, 30000L, 60000L, 150000L, 400000L, 50000L};
    public static final int[] runwayClass = {0, -1, -1, 1, 2, 3, -1};
}
