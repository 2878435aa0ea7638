package unnamed;

/**
 * The four sides of a cell as the road vehicles number them (0 -x, 1 +x, 2 -y, 3 +y, as
 * AgentMovement.getNeighbor steps) and the speed limit of each road class (Costs.roadClass).
 */
public final class Directions {
    // km/h by road surface (0 dirt, 1 paved, 2 asphalt, RoadRules; 3 none is built), the same
    // limits a train keeps to over a level crossing (Roads.speedLimitAt).
    public static final int[] speedLimits = {40, 60, 80, 80};
    // The six track pieces of a cell, one bit each (TrackPaths.DIRECTIONS), as the trains' collision
    // check walks them.
    public static final int[] all = TrackPaths.DIRECTIONS;

    private Directions() {
    }

    public static int dx(int side) {
        return side == 0 ? -1 : side == 1 ? 1 : 0;
    }

    public static int dy(int side) {
        return side == 2 ? -1 : side == 3 ? 1 : 0;
    }
}
