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
    // The names the stop rules (SharedUtils) read: links are lanes again, weights the ratings. A
    // kind's lastTimes is the tick a vehicle able to load it last called (-1 never) and its
    // levelValues that vehicle's rating; the station's rating of the kind follows them.
    public final ArrayList[] links;
    public final int[] weights;
    public final long[] lastTimes;
    public final int[] levelValues;
    // The same lists and times under the names the loop's station snapshot (GameLoop) reads.
    public final ArrayList[] deliveries;
    public final long[] deadlines;

    public Piece(int id, int owner, int x, int y, String name, boolean isTemporary) {
        super(id, owner, x, y, name, isTemporary);
        this.inputs = this.cells;
        this.lanes = this.cargo;
        this.sourceLimits = this.ratings;
        this.links = this.cargo;
        this.weights = this.ratings;
        this.lastTimes = new long[32];
        java.util.Arrays.fill(this.lastTimes, -1L);
        this.levelValues = new int[32];
        this.deliveries = this.cargo;
        this.deadlines = this.lastTimes;
    }
}
