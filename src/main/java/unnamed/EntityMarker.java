package unnamed;

/**
 * The inspect pick of a station: a rail station, a road stop, or another company's airport (its
 * runway's station). id is the station's.
 */
public final class EntityMarker {
    public final int id;

    public EntityMarker(int id) {
        this.id = id;
    }
}
