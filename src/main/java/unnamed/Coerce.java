package unnamed;

/**
 * The order of two values as sort comparators need it; nulls sort before every value.
 */
public final class Coerce {
    private Coerce() {
    }

    public static int compare(Comparable first, Comparable second) {
        return CollectionUtils.compareValues(first, second);
    }

    /** The name of the station with the id an order names, or its number while the world has none by that id. */
    public static String stationName(RegionData region, Integer station, Composer composer) {
        Station found = (Station) CollectionUtils.getOrNull(station.intValue(), region.world.stations);
        return found != null ? found.name : String.valueOf(station);
    }
}
