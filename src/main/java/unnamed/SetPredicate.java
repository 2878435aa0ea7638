package unnamed;

import java.util.Set;

/**
 * Tests a cell against a set of cells taken before an action ran: kind 28 is true when the cell
 * was not in the set (it was not locked then).
 */
public final class SetPredicate implements Command {
    public final Set cells;
    public final WorldMap world;
    public final byte kind;

    public SetPredicate(Set cells, WorldMap world, byte kind) {
        this.cells = cells;
        this.world = world;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        return Boolean.valueOf(!this.cells.contains(arg));
    }
}
