/*
 * Defines one level on a 128 by 128 grid with a fixed time limit. generateMap shapes the terrain
 * in steps. Levels are raised along a coastline polyline, a channel area is raised, and a small
 * rectangle is lowered. Harbors are then carved, and a guard band is carved with rocks passed as
 * its last argument. createLocations paints terrain, places two towns and grows each one. It
 * places a logging camp and a sawmill and returns two objectives built from the town and sawmill
 * IDs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MapLevel extends LevelDefinition {
    public static final Dimensions config;
    public static final MapLevel instance;
    public static final int timeLimit = 200_000;

    /**
     * Returns flat x,cost pairs. x steps by 4 from startX while it stays below endX, and a closing
     * pair (endX, 70) is added. For 28..55 the x values are 28, 32, ..., 52, then 55.
     */
    public static int[] buildCoordinateArray(int startX, int endX, int baseCost, GameState state) {
        List list = new ArrayList();
        for (int x = startX; x < endX; x += 4) {
            list.add(x);

            // The first point's cost is fixed at 70, and every later point is 70 plus noise.
            int cost = (x == startX ? 0 : TerrainOps.noise(state, x, baseCost, 6, 2)) + 70;
            list.add(cost);
        }
        list.add(endX);
        list.add(70);
        return ListUtils.toIntArray(list);
    }


    @Override
    public final long getTimeLimit() {
        return timeLimit;
    }

    @Override
    public final Dimensions getConfig() {
        return config;
    }

    @Override
    public final List createLocations(GameState state) {
        CompositeSpec ch = new CompositeSpec(state);
        ch.addRect(57, 69, 68, 71);
        TerrainOps.paintTerrain(state, ch, 3);

        CompositeSpec ch2 = new CompositeSpec(state);
        ch2.addShape(92, 66, 8, 6, 0, 0);
        TerrainOps.paintTerrain(state, ch2, 2);

        // The returned town IDs feed both the growth loop and the first objective.
        int upLeft = TerrainOps.placeTown(state, "Port Ellery", 43, 52, 3, false);
        int statueX = TerrainOps.placeTown(state, "Carrick Landing", 84, 52, 3, false);


        // GrowTown is applied twice to each of the two towns.
        for (int x : new int[]{upLeft, statueX}) {
            for (int i = 0; i < 2; i++) {
                state.applyAction(new GrowTown(0, x, 3));
            }
        }

        TerrainOps.placeIndustry(state, "base:logging_camp", 90, 66);

        Objective[] entries = new Objective[2];
        int sawmillId = TerrainOps.placeIndustry(state, "base:sawmill", 40, 66);
        // min and max put the two town IDs in order, whichever was placed first.
        entries[0] = new Objective(2, 500L, 1846, 0, Math.min(upLeft, statueX), Math.max(upLeft, statueX), 0, 0, 200);

        entries[1] = new Objective(1, 10000L, 1846, 2, 0, 0, sawmillId, config.startYear, 48);
        return SharedUtils.asList(entries);
    }

    @Override
    public final void generateMap(GameState state) {
        TerrainOps.clampCells(state, 2);

        CompositeSpec coast = new CompositeSpec(state);
        int cols = state.settings.width;
        int[] points = TerrainOps.buildPolyline(state, 60, 0, 65, cols, 8, 5, 3);
        coast.addPoints(points, 1);
        int[] dist = TerrainOps.distances(state, coast);
        byte[] depth = state.cornerLevels;
        // A cell's level is only ever raised, to 8 - d/2 with integer division. For example,
        // distance 4 gives 6 and distance 0 gives 8. Cells left at Integer.MAX_VALUE are skipped.
        for (int i = 0, n = depth.length; i < n; i++) {
            int d = dist[i];
            if (d != Integer.MAX_VALUE) {
                int target = 8 - (d / 2);
                if (target > 24) target = 24;
                if (target > depth[i]) depth[i] = (byte) target;
            }
        }

        CompositeSpec channel = new CompositeSpec(state);
        channel.addRect(30, 40, 96, 76);
        // The rectangle is grown by grow(6, 4, null) before it is raised.
        TerrainOps.raise(state, channel.grow(6, 4, null), 2);

        CompositeSpec rocks = new CompositeSpec(state);
        // The rocks rectangle is the mines rectangle enlarged by one cell on each side.
        rocks.addRect(56, 68, 69, 72);

        CompositeSpec mines = new CompositeSpec(state);
        mines.addRect(57, 69, 68, 71);
        TerrainOps.lower(state, mines, 1);

        CompositeSpec harbors = new CompositeSpec(state);
        harbors.addShape(4, 70, 30, 54, 80, 1);
        harbors.addShape(122, 66, 28, 52, 80, 2);
        TerrainOps.carve(state, harbors, 4, 1, null);

        CompositeSpec guard = new CompositeSpec(state);
        guard.addPoints(buildCoordinateArray(28, 55, 3, state), 1);
        guard.addPoints(buildCoordinateArray(70, 100, 4, state), 1);
        // Both guard polylines come from buildCoordinateArray with different spans and base costs.
        TerrainOps.carve(state, guard, 1, 2, rocks);


    }

    static {
        instance = new MapLevel();

        int cols = 128;
        // Width and height are both 128.
        config = new GridSize(cols, 128, 18_360_001L, 1836, Region2.MIXED, 0, 2, 0, 517120);
    }
}
