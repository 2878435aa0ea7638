package unnamed;

import java.util.ArrayList;

/**
 * A station under the name the connector rules read it by. tiles and tileList are the cells it
 * covers (Station's list). A closed or removed station takes no new entrance; entranceTile is the
 * cell its road entrance was placed on (-1 none), with the seed and direction it was laid with.
 */
public class CellInfo extends Piece {
    public final ArrayList tiles;
    public final ArrayList tileList;
    public boolean closed;
    public boolean removed;
    public int entranceTile;
    public long entranceSeed;
    public int entranceDirection;
    /** The constructor's sixth argument under the save code's name: a public station. */
    public final boolean isPublic;
    /** Platform cells, the cells it serves and its dock cells, as the save keeps them. */
    public final ArrayList platforms;
    public final ArrayList catchment;
    public final ArrayList docks;
    /** Where its name sign stands: the cell (-1 none), the offset within it and the direction (0..3). */
    public int signTile;
    public int signOffset;
    public int signDirection;
    /** Per cargo kind: units in stock and when cargo was last picked up. */
    public final long[] stock;
    public final int[] lastPickup;
    /** Per cargo kind: amounts, loads and trips delivered here and picked up here. */
    public final long[] deliveredAmount;
    public final int[] deliveredCount;
    public final int[] deliveredTrips;
    public final long[] pickedAmount;
    public final int[] pickedCount;
    public final int[] pickedTrips;
    /**
     * Its wait percentage (-1..100, -1 none set), and its demand flags: bits 0..4 for passenger
     * flows, bit 5 for mail; a public station keeps none.
     */
    public int waitPercent;
    public int demandFlags;

    public CellInfo(int id, int owner, int x, int y, String name, boolean isTemporary) {
        super(id, owner, x, y, name, isTemporary);
        this.tiles = this.cells;
        this.tileList = this.cells;
        this.entranceTile = -1;
        this.isPublic = isTemporary;
        this.platforms = new ArrayList();
        this.catchment = new ArrayList();
        this.docks = new ArrayList();
        this.signTile = -1;
        this.stock = new long[32];
        this.lastPickup = new int[32];
        this.deliveredAmount = new long[32];
        this.deliveredCount = new int[32];
        this.deliveredTrips = new int[32];
        this.pickedAmount = new long[32];
        this.pickedCount = new int[32];
        this.pickedTrips = new int[32];
        this.waitPercent = -1;
    }

    // A waypoint: trains pass it as an order without stopping or handling cargo.
    public boolean isWaypoint;

    // The station's platform cells under the name the train search seeds from (ConnectorRules.computeGroupDistances).
    public final java.util.ArrayList groupIds = this.cells;

    // Per cargo kind: the units that waited here too long and went (ElapsedThresholdUpdater).
    public final long[] totals = new long[32];
}
