package unnamed;

/**
 * One airport of a company: its kind (0 strip, 1 seaplane dock, 2 heliport, 3 regional, 4 city,
 * 5 international, 6 drone port), the corner tile it was built from and its orientation. A dock's
 * orientation is the edge (0..3) its water lane leaves by; the other kinds run along x when it is 1
 * and along y otherwise. stationId is the station it serves, groupId the hangar depot beside it.
 */
public final class Runway {
    public final int id;
    public final int owner;
    public final int stationId;
    public final int kind;
    public final int tileX;
    public final int tileY;
    public final int orientation;
    public final int groupId;
    public boolean hasFogLights;
    public boolean hasStormRadar;

    public Runway(int id, int owner, int stationId, int kind, int tileX, int tileY, int orientation, int groupId) {
        this.id = id;
        this.owner = owner;
        this.stationId = stationId;
        this.kind = kind;
        this.tileX = tileX;
        this.tileY = tileY;
        this.orientation = orientation;
        this.groupId = groupId;
    }

    /** Tiles covered along x: the kind's length when it runs along x, else its width. A dock is one tile. */
    public final int widthTiles() {
        if (this.kind == 1) {
            return 1;
        }
        return this.orientation == 1 ? AirportSpecs.lengths[this.kind] : AirportSpecs.widths[this.kind];
    }

    /** Tiles covered along y, the other side of widthTiles. */
    public final int heightTiles() {
        if (this.kind == 1) {
            return 1;
        }
        return this.orientation == 1 ? AirportSpecs.widths[this.kind] : AirportSpecs.lengths[this.kind];
    }
}
