package unnamed;

import java.util.List;

/**
 * Scenario under ScenarioMap's and CorridorLayout's names: getMapSpec the settings, getTimeLimit
 * the starting money (500000 in ScenarioMap, its twin MapScenario's getStartMoney), createStartingUnits
 * the towns, industries and goals, fillBackground the last pass.
 */
public abstract class SpecScenario extends Scenario {
    public abstract Dimensions getMapSpec();

    public abstract long getTimeLimit();

    public abstract List createStartingUnits(GameState map);

    /** The last pass; a chapter without one changes nothing (see Scenario.finalizeSetup). */
    public void fillBackground(GameState map) {
        super.finalizeSetup(map);
    }

    @Override
    public final Dimensions getSettings() {
        return getMapSpec();
    }

    @Override
    public final long getStartingFunds() {
        return getTimeLimit();
    }

    @Override
    public final List createStartingObjects(GameState map) {
        return createStartingUnits(map);
    }

    @Override
    public final void finalizeSetup(GameState map) {
        fillBackground(map);
    }
}
