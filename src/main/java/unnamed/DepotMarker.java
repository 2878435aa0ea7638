package unnamed;

/**
 * The inspect pick of a depot of any kind (train depot, garage, shipyard, hangar): id is its index
 * in WorldMap.depots.
 */
public final class DepotMarker {
    public final int id;

    public DepotMarker(int id) {
        this.id = id;
    }
}
