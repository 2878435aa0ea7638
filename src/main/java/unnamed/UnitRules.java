package unnamed;

/**
 * Which vehicle models the replacement rules may pick.
 */
public final class UnitRules {
    private UnitRules() {
    }

    /** The model is on sale in the world's current year. */
    public static boolean isOpen(WorldMap world, Area model) {
        return model.availableIn(TimeRules.yearAt(world.config.startYear, world.getPhase()));
    }

    /**
     * A vehicle that came in for renewal and is kept: the hangar service (Distances.refreshRoute).
     * The world's RouteStates are its aircraft.
     */
    public static void refreshRoute(WorldMap world, RouteState unit) {
        Distances.refreshRoute(world, (Aircraft) unit);
    }
}
