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

    /** A train that came in for renewal and is kept: the depot service (TrainLogic.enterDepot's). */
    public static void refreshTrain(WorldMap world, TrainConsist train) {
        train.condition = train.minClearance;
        train.replacementTarget = world.currentTick();
    }

    /** A road vehicle that came in for renewal and is kept: the garage service. */
    public static void refreshItem(WorldMap world, ItemMeasureState vehicle) {
        BoardRules.service(world, vehicle);
    }

    /** A ship that came in for renewal and is kept: the shipyard service (FleetRules'). */
    public static void refreshTrack(WorldMap world, Track ship) {
        ship.condition = ship.getItem().reliability * 100;
        ship.breakdowns = 0;
        ship.brokenDown = false;
    }
}
