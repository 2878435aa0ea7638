package unnamed;

/**
 * A depot under the names the save codec, the path searches and the renewal rules read it by (the
 * world's depots are their `armies`, its depotIndex their `armyIndex`): index is the id, tile and
 * slot the cell, span the direction it faces, kind and type its state (0 rail, 1 garage, 2
 * shipyard, 3 hangar). The world makes every depot as one, so either side can cast it.
 */
public class Group extends Depot {
    public final int index;
    public final int tile;
    public final int slot;
    public final int span;
    public final int kind;
    public final int type;
    /** Its capacity as saved (from save version 48); a depot moved to a new cell keeps it. */
    public int capacity;

    public Group(int id, int owner, int cell, int direction, int state) {
        super(id, owner, cell, direction, state);
        this.index = id;
        this.tile = cell;
        this.slot = cell;
        this.span = direction;
        this.kind = state;
        this.type = state;
    }

    /** A garage: the road vehicles' depot searches end at their owner's garages (type 1). */
    public final boolean isActive() {
        return this.type == 1;
    }

    // The depot's cell under the name the train search reads it by (ConnectorRules.computeGroupDistances).
    public final int track = this.cell;
}
