package unnamed;

/**
 * Road facts of a cell as the vehicle movement and the planners read them, from RoadRules' layers:
 * the sides a road leads out of (bit 1 << side), its surface (0 dirt, 1 paved, 2 asphalt) and
 * whether it crosses track.
 */
public final class Costs {
    private Costs() {
    }

    public static int connections(WorldMap world, int cell) {
        return world.roads[cell] & 15;
    }

    public static int roadClass(WorldMap world, int cell) {
        return world.roadTypes[cell] & 3;
    }

    /** Road and track share the cell. */
    public static boolean isLevelCrossing(WorldMap world, int cell) {
        return (world.roads[cell] & 15) != 0 && world.trackBits[cell] != 0;
    }

    /** Vehicles of kind of the owner go for service: see ChanceUtils.isActive. */
    public static boolean depotVisitsAllowed(int owner, int kind, WorldMap world) {
        return ChanceUtils.isActive(owner, kind, world);
    }
}
