package unnamed;

import java.util.ArrayList;

/**
 * A station under the names about half of the program reads it by. The world makes every station
 * as one, so code on either side can cast it to its own type. inputs are the cells it covers,
 * lanes the cargo waiting per kind, sourceLimits its rating per kind: Station's own lists and
 * arrays.
 */
public class Piece extends Station {
    public final ArrayList inputs;
    public final ArrayList[] lanes;
    public final int[] sourceLimits;

    public Piece(int id, int owner, int x, int y, String name, boolean isTemporary) {
        super(id, owner, x, y, name, isTemporary);
        this.inputs = this.cells;
        this.lanes = this.cargo;
        this.sourceLimits = this.ratings;
    }
}
