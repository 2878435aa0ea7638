package unnamed;

/**
 * The last vehicle a company sold of each fleet kind (0 trains, 1 road vehicles, 2 ships, 3
 * aircraft), kept on the company (StreamState.handlers) as its orders and service interval.
 */
public final class SaleLog {
    private SaleLog() {
    }

    /** Keeps sold as the company's last sale of kind, in place of the one before. */
    public static void record(WorldMap world, StreamState company, int kind, RouteState unit, ListCursor sold) {
        company.handlers[kind] = sold;
    }

    /** A road vehicle's sale, kept as the other fleets' are. */
    public static void record(WorldMap world, StreamState company, int kind, ItemMeasureState vehicle, ListCursor sold) {
        company.handlers[kind] = sold;
    }
}
