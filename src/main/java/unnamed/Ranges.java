package unnamed;

/**
 * Station fees: what other companies' vehicles pay the owner for each call at a station, when the
 * map's station rules are on.
 */
public final class Ranges {
    static final int MAX_FEE = 1000;

    private Ranges() {
    }

    public static void handle(WorldMap world, StreamState company, PriceAction price) {
        Station station = (Station) CollectionUtils.getOrNull(price.station, world.stations);
        if (!world.config.stationRatings || station == null || station.owner != company.channelIndex) {
            return;
        }
        station.fees = RangeUtils.coerceIn(price.fee, 0, MAX_FEE);
    }
}
