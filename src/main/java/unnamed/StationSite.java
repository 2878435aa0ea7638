package unnamed;

/**
 * A station as the map renderer draws its building at a cell: the way it faces there (0..3), the
 * year its look is taken from (a station keeps no build year; the world's start year stands for
 * it) and its owner.
 */
public final class StationSite {
    public final Station station;
    public final int direction;
    public final int year;
    public final int owner;

    public StationSite(Station station, int direction, int year) {
        this.station = station;
        this.direction = direction;
        this.year = year;
        this.owner = station.owner;
    }
}
