package unnamed;

import java.util.List;

/**
 * Scenario under the names of the chapters written against the build's world (WesternSlopeScenario,
 * LaurentianScenario and the twins FrontierScenario, MapScenario): getDefaultConfig the settings,
 * getStartMoney, drawBoard the terrain, createBuildings the towns, industries and goals,
 * getDefaultList the rivals' names. The catalog makes every chapter's world a WorldMap.
 */
public abstract class BoardScenario extends Scenario {
    public abstract GridSize getDefaultConfig();

    public abstract long getStartMoney();

    public abstract void drawBoard(WorldMap world);

    public abstract List createBuildings(WorldMap world);

    /** The rivals' names; none unless the chapter names them. */
    public List getDefaultList() {
        return super.getRouteNames();
    }

    @Override
    public final Dimensions getSettings() {
        return getDefaultConfig();
    }

    @Override
    public final long getStartingFunds() {
        return getStartMoney();
    }

    @Override
    public final void generateTerrain(GameState map) {
        drawBoard((WorldMap) map);
    }

    @Override
    public final List createStartingObjects(GameState map) {
        return createBuildings((WorldMap) map);
    }

    @Override
    public final List getRouteNames() {
        return getDefaultList();
    }
}
