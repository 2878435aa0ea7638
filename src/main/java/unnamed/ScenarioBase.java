package unnamed;

import java.util.List;

/**
 * Scenario under LakeshoreScenario's names: generate the terrain, generateLocations the towns,
 * industries and goals, getCompanyNames the rivals' names.
 */
public abstract class ScenarioBase extends Scenario {
    public abstract void generate(GameState state);

    public abstract List generateLocations(GameState state);

    public abstract List getCompanyNames();

    @Override
    public final void generateTerrain(GameState map) {
        generate(map);
    }

    @Override
    public final List createStartingObjects(GameState map) {
        return generateLocations(map);
    }

    @Override
    public final List getRouteNames() {
        return getCompanyNames();
    }
}
