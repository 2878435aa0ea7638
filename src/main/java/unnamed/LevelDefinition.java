package unnamed;

import java.util.List;

/**
 * Scenario under MapLevel's names: getConfig the settings, getTimeLimit the starting money (it
 * holds the same 200000 its twin FrontierScenario returns as getStartMoney), generateMap the
 * terrain and createLocations the towns, industries and goals.
 */
public abstract class LevelDefinition extends Scenario {
    public abstract Dimensions getConfig();

    public abstract long getTimeLimit();

    public abstract void generateMap(GameState state);

    public abstract List createLocations(GameState state);

    @Override
    public final Dimensions getSettings() {
        return getConfig();
    }

    @Override
    public final long getStartingFunds() {
        return getTimeLimit();
    }

    @Override
    public final void generateTerrain(GameState map) {
        generateMap(map);
    }

    @Override
    public final List createStartingObjects(GameState map) {
        return createLocations(map);
    }
}
