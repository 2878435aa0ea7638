package unnamed;

/**
 * What the map selection points at: a tile, a station, a vehicle, an airport ... Each kind is a
 * small value type compared by its ids, so a selection survives a rebuild of the world's lists.
 */
public interface StationKey {
}
