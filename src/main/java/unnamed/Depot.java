package unnamed;

/**
 * A train depot on one cell, facing direction (0..3), owned by a company slot.
 */
public class Depot {
    public final int id;
    public int owner;
    public final int cell;
    public final int direction;
    public final int state;
    public int builtYear;

    public Depot(int id, int owner, int cell, int direction, int state) {
        this.id = id;
        this.owner = owner;
        this.cell = cell;
        this.direction = direction;
        this.state = state;
        this.builtYear = 0;
    }

    // The names other code reads the depot by.
    public final int getOwnerId() {
        return this.owner;
    }
}
