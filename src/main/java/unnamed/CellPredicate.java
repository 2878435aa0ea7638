package unnamed;

import java.util.Map;

/**
 * kind picks the track test applied to a cell index: 18 may take a joining piece, 19 holds no
 * train, 20 may have a dangling piece taken up. The tests over a GameState (kinds 0 to 8 and
 * the pulse test) are GameStatePredicate.
 */
public final class CellPredicate implements ComposableLambda0 {
    public final byte kind;
    // The world the track tests (kinds 18 to 20) read.
    public final WorldMap world;

    public CellPredicate(WorldMap world, byte kind) {
        this.kind = kind;
        this.world = world;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 18: {
                // The cell's track may take a joining piece: it has track, is no station, depot or
                // construction site.
                int cell = (Integer) arg;
                return world.trackBits[cell] != 0 && !world.stationIndex.containsKey(cell) && !world.depotIndex.containsKey(cell)
                        && !world.constructionSites.containsKey(cell);
            }
            case 19: {
                // No train holds the cell.
                int cell = (Integer) arg;
                return world.trackStates[cell] == -1;
            }
            default: {
                // A dangling piece on the cell may be taken up: no station or depot, not protected
                // and free of trains.
                int cell = (Integer) arg;
                return !world.stationIndex.containsKey(cell) && !world.depotIndex.containsKey(cell) && !world.protectedCells.contains(cell)
                        && world.trackStates[cell] == -1;
            }
        }
    }
}
