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

    public CellInfo(int id, int owner, int x, int y, String name, boolean isTemporary) {
        super(id, owner, x, y, name, isTemporary);
        this.tiles = this.cells;
        this.tileList = this.cells;
        this.entranceTile = -1;
    }
}
