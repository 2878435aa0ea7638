package unnamed;

/**
 * A vehicle card's vehicle texts (MapCellContent): broken down, loading at a station, cancel a depot trip.
 */
public final class VehicleStrings {
    public static final TokenRef brokenDown = new TokenRef(new StringResourceGroupA((byte) 6)); // broken_down
    public static final TokenRef loadingAt = new TokenRef(new StringResourceProvider4((byte) 6)); // at_station
    public static final TokenRef cancelDepot = new TokenRef(new StringResourceGroupA((byte) 15)); // cancel

    private VehicleStrings() {
    }
}
