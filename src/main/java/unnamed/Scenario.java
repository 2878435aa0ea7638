package unnamed;

import java.util.List;

/**
 * A campaign chapter's map, as ScenarioCatalog builds it: the settings the world is made with, the
 * player's starting money, the names the spawned rivals take in order, the terrain pass, and the
 * starting objects (the chapter's goals, returned once towns and industries stand). The chapters
 * come under several bases that name these steps otherwise (LevelDefinition, ScenarioBase,
 * SpecScenario, BoardScenario); each base maps its names onto these.
 */
public abstract class Scenario {
    public abstract Dimensions getSettings();

    public abstract long getStartingFunds();

    public abstract void generateTerrain(GameState map);

    public abstract List createStartingObjects(GameState map);

    /** Rival company names; a chapter without any leaves the spawned rivals their own names. */
    public List getRouteNames() {
        return java.util.Collections.EMPTY_LIST;
    }

    /**
     * The last pass, after the rivals are spawned and before the warm-up turns. Only a chapter
     * that hands its rivals ground (CorridorLayout.fillBackground) has one; the others change
     * nothing here.
     */
    public void finalizeSetup(GameState map) {
        // No last pass for this chapter.
    }
}
