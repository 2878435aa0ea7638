package unnamed;

import java.util.ArrayList;

/**
 * What a loaded world works out again from what its save holds (SaveCodec.readGame): the house
 * index of a building layer value, the indexes the save does not keep, and the caches that must
 * be built anew.
 */
public final class MapRepair {
    private MapRepair() {
    }

    /** A building layer value's house index: the low 12 bits hold it plus one (0 is no house). */
    public static int buildingIndex(short value) {
        return (value & 0xfff) - 1;
    }

    /**
     * Indexes every bridge's cells (both ends and the span between) by bridge id, lists each
     * industry's cells from the industry layer, ties every house to its nearest town, and has
     * every train out on the track hold its cells and pieces again (TrainLogic.settle), as its
     * last move left them; a train in a depot stands in its own.
     */
    public static void rebuildIndexes(WorldMap game) {
        game.bridgeIndex.clear();
        for (Object o : game.bridges) {
            Bridge bridge = (Bridge) o;
            if (bridge == null) {
                continue;
            }
            int dx = Integer.signum(bridge.x2 - bridge.x1);
            int dy = Integer.signum(bridge.y2 - bridge.y1);
            int length = bridge.getLength() + 2;
            for (int step = 0; step < length; step++) {
                game.bridgeIndex.put(game.toIndex(bridge.x1 + dx * step, bridge.y1 + dy * step), bridge.id);
            }
        }
        ArrayList industries = game.industries;
        for (Object o : industries) {
            if (o != null) {
                ((Industry) o).cells.clear();
            }
        }
        int width = game.config.width;
        int cells = width * game.config.height;
        for (int cell = 0; cell < cells; cell++) {
            // the industry layer holds the industry's id plus one
            int id = game.industryZone[cell] - 1;
            if (id >= 0 && id < industries.size() && industries.get(id) != null) {
                ((Industry) industries.get(id)).cells.add(cell);
            }
        }
        for (int cell = 0; cell < cells; cell++) {
            game.nearestTown[cell] = -1;
            game.townDistance[cell] = 0;
            if (game.townInfluence[cell] == 0) {
                continue;
            }
            int x = cell % width;
            int y = cell / width;
            int best = -1;
            int bestDistance = Integer.MAX_VALUE;
            for (Object o : game.towns) {
                Cell town = (Cell) o;
                int distance = Math.max(Math.abs(x - town.x), Math.abs(y - town.y));
                if (distance < bestDistance) {
                    best = town.id;
                    bestDistance = distance;
                }
            }
            if (best >= 0) {
                game.nearestTown[cell] = (short) best;
                game.townDistance[cell] = (short) bestDistance;
            }
        }
        for (Object o : game.provinces) {
            if (o instanceof TrainConsist) {
                TrainConsist consist = (TrainConsist) o;
                // a train in a depot holds no track
                if (!consist.inDepot && !consist.segments.isEmpty()) {
                    TrainLogic.settle(game, consist);
                } else if (consist.inDepot && consist.zoneId < 0) {
                    // The save keeps no depot it stands in: it is its own (TrainLogic lets it out of that one).
                    consist.zoneId = consist.fallbackIndex;
                }
            }
        }
    }

    /** Marks everything derived from the map as stale, so each cache is built anew when read. */
    public static void refreshDerived(WorldMap game) {
        WorldRules.onNetworkChanged(game);
        game.townsDirty = true;
        game.industriesDirty = true;
        game.layoutDirty = true;
        game.neighborMapDirty = true;
        for (int chunk = 0; chunk < game.dirtyChunks.length; chunk++) {
            game.dirtyChunks[chunk]++;
        }
        game.changeCount++;
    }
}
