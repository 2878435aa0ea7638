package unnamed;

import java.util.List;

/**
 * Terrain for a single coach route with six stops at fixed columns.
 */
public final class CorridorLayout extends SpecScenario {
    public static final CorridorLayout INSTANCE = new CorridorLayout();
    public static final Dimensions screenConfig = new GridSize(512, 512, 20320006L, 2032, Region2.MIXED, 1, 2, 1, 476160);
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
            heights[i] = Noise.sample(y, i, 61, 60, 16) + 330;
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

    @Override
    public final void fillBackground(GameState y) {
        // Does nothing when there are no industries; otherwise only the first one's zone is used.
        MapBucket bucket = (MapBucket) Lists.firstOrNull(y.industries);
        if (bucket == null) {
            return;
        }
        int zone = bucket.zoneId;
        Dimensions settings = y.settings;
        int i = settings.width * settings.height;
        for (int i2 = 0; i2 < i; i2++) {
            byte[] cellZones = y.cellZones;
            // Fills only cells with zone 0 and a negative corner time; cells that already have a
            // zone are kept.
            if (cellZones[i2] == 0 && y.cornerTimes[i2] < 0) {
                // The cast keeps only the low 8 bits of the zone id, so ids above 127 are stored
                // as negative bytes.
                cellZones[i2] = (byte) zone;
            }
        }
    }
}
