package unnamed;

import java.util.List;

/**
 * Terrain for a single coach route with six stops at fixed columns.
 */
public final class CorridorLayout extends SpecScenario {
    public static final CorridorLayout INSTANCE = new CorridorLayout();
    // The short form's settings with the rival count the chapter gives (bit 13 of its mask is clear):
    // one rival, the one it names.
    public static final Dimensions screenConfig = new GridSize(512, 512, 20320006L, 2032, Region2.MIXED, 1, 2, 1, 0, 0, false, true, 1, 1, true, 1,
            StartSetup.NORMAL, ObjectivePreset.NONE, false, 2, false, false, false, false, false, false);
    public static final int DURATION_MS = 1500000;
    public static final List ROUTE_NAMES = ListBuilders.single("Corridor Coachways");
    /**
     * SLOT_INDEXES, STOP_NAMES and STOP_TYPES are parallel arrays: entry i of each describes stop
     * i.
     */
    public static final int[] SLOT_INDEXES = {100, 170, 230, 290, 350, 420};
    public static final List STOP_NAMES = ArrayUtilsKt.listOfAll(new String[]{"Westbridge", "Ashford Mills", "Kenmore", "Port Avalon", "Rivi\u00e8re-aux-Saules", "Montrevel"});
    public static final int[] STOP_TYPES = {3, 1, 0, 1, 0, 3};

    /**
     * i must be 0 to 5. Offset = height - 16, minus another 6 for type 3. Example: height 400 at
     * column 100 with type 3 gives 378.
     */
    public static final int stopOffset(int[] heights, int i) {
        return heights[SLOT_INDEXES[i]] - 16 - (STOP_TYPES[i] == 3 ? 6 : 0);
    }

    /**
     * Returns one height for each map column. The width must be over 420 so that every slot index
     * is valid.
     */
    public static int[] stopHeights(GameState y) {
        int width = y.settings.width;
        int[] heights = new int[width];
        for (int i = 0; i < width; i++) {
            heights[i] = TerrainOps.noise(y, i, 61, 60, 16) + 330;
        }
        return heights;
    }

    // The settings and the starting money under SpecScenario's names, as ScenarioMap gives its own.
    @Override
    public final Dimensions getMapSpec() {
        return screenConfig;
    }

    @Override
    public final long getTimeLimit() {
        return DURATION_MS;
    }

    @Override
    public final List getRouteNames() {
        return ROUTE_NAMES;
    }

    /**
     * The stop heights are a row per column, as LakeshoreScenario's shore line is: the stops stand
     * north of it and water lies south of it.
     */
    @Override
    public final void generateTerrain(GameState y) {
        CompositeSpec water = new CompositeSpec(y);
        water.addBelow(stopHeights(y));
        TerrainOps.carve(y, water, 5, 1, null);
    }

    /**
     * The six stops as towns of their types (the last two under French names), and the route's
     * goal: its two end stops linked by the chapter's last year.
     */
    @Override
    public final List createStartingUnits(GameState y) {
        int[] heights = stopHeights(y);
        int[] towns = new int[SLOT_INDEXES.length];
        for (int i = 0; i < towns.length; i++) {
            towns[i] = TerrainOps.placeTown(y, (String) STOP_NAMES.get(i), SLOT_INDEXES[i], stopOffset(heights, i), STOP_TYPES[i], i >= 4);
        }
        int last = towns.length - 1;
        return CollectionUtils.listOf(new Objective[]{new Objective(2, 1000L, 2042, 0, Math.min(towns[0], towns[last]), Math.max(towns[0], towns[last]), 0, 0, 200)});
    }

    @Override
    public final void fillBackground(GameState y) {
        // Does nothing when there are no rivals; otherwise the first one's company gets the land.
        WorldMap map = (WorldMap) y;
        Group2 bucket = (Group2) Lists.firstOrNull(map.economies);
        if (bucket == null) {
            return;
        }
        if (map.townsDirty) {
            WorldRules.updateTownFields(map);
        }
        int zone = bucket.companyId;
        Dimensions settings = y.settings;
        int i = settings.width * settings.height;
        for (int i2 = 0; i2 < i; i2++) {
            byte[] cellZones = map.owners;
            // Fills only cells no company owns and no town reaches; cells that already have an
            // owner are kept.
            if (cellZones[i2] < 0 && map.nearestTown[i2] < 0) {
                // The cast keeps only the low 8 bits of the zone id, so ids above 127 are stored
                // as negative bytes.
                cellZones[i2] = (byte) zone;
            }
        }
    }
}
