package unnamed;

/**
 * A bridge (or, underground, a tunnel) standing on the map from end (x1, y1) to end (x2, y2) in a
 * straight line, owned by a company slot: its kind, the deck height in levels, and whether it runs
 * underground. As a piece of track (TrackPiece) its kind is the trains' speed class.
 */
public final class Bridge extends TrackPiece {
    public final int id;
    public final int owner;
    public final int kind;
    public final int x1;
    public final int y1;
    public final int x2;
    public final int y2;
    public final int height;
    public final boolean underground;
    // The owner under the name the map drawing reads.
    public final int companyIndex;
    // The closed flag a save keeps with each bridge.
    public boolean closed;

    public Bridge(int id, int owner, int kind, int x1, int y1, int x2, int y2, int height, boolean underground) {
        // Trains keep to the speed of its style, and a tunnel keeps the weather off them.
        super(kind, underground);
        this.id = id;
        this.owner = owner;
        this.kind = kind;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.height = height;
        this.underground = underground;
        this.companyIndex = owner;
    }

    /** Cells strictly between the two ends. */
    public final int getLength() {
        return Math.max(Math.abs(this.x2 - this.x1), Math.abs(this.y2 - this.y1)) - 1;
    }

    /** True when cell (x, y) lies on the bridge, ends included. */
    public final boolean covers(int x, int y) {
        return x >= Math.min(this.x1, this.x2) && x <= Math.max(this.x1, this.x2) && y >= Math.min(this.y1, this.y2) && y <= Math.max(this.y1, this.y2);
    }
}
