package unnamed;

import java.util.List;

/**
 * The campaign's last chapter, warming_north (2062 to 2072), on a map of the north. No file holds
 * its land, towns or goals, so it keeps what the program makes of its settings: the land MapKit
 * raises for them, towns with drawn names (a blank name draws one, as the editor does) spread
 * over the map, and town goals as a new map's goal preset sets them (Objectives). It starts with
 * the money of the chapter before it (CorridorLayout).
 */
public final class WarmingNorthScenario extends LevelDefinition {
    public static final WarmingNorthScenario instance = new WarmingNorthScenario();
    // The chapters' seeds are the start year and the chapter's place in the list; a quarter of the
    // land MapKit raises is sea (terrainType is the sea in percent).
    public static final Dimensions config = new GridSize(256, 256, 20620007L, 2062, Region2.NORTH, 25, 2, 0, 517120);
    // A town is tried at the centre of each block of this many cells a side.
    static final int BLOCK = 64;

    @Override
    public final Dimensions getConfig() {
        return config;
    }

    @Override
    public final long getTimeLimit() {
        return CorridorLayout.DURATION_MS;
    }

    /** The land stays as MapKit raised it, with its slopes evened out. */
    @Override
    public final void generateMap(GameState state) {
        TerrainOps.normalize(state);
    }

    @Override
    public final List createLocations(GameState state) {
        for (int y = BLOCK / 2; y < state.settings.height; y += BLOCK) {
            for (int x = BLOCK / 2; x < state.settings.width; x += BLOCK) {
                TerrainOps.placeTown(state, "", x, y, 1, false);
            }
        }
        // The goal preset's own random (WorldMap), so choosing goals leaves the map's random alone.
        return Objectives.townObjectives((WorldMap) state, new SeededRandom(config.seed ^ 0x476f616cL), 3);
    }
}
