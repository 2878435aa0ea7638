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

    // The six track pieces (TrackPaths.SIDES) as the sides each joins, one bit a side, so a piece
    // reads the same from either end; decode gives its lower side | its higher side << 2.
    public static final int[] codes = {encode(0, 1), encode(2, 3), encode(0, 2), encode(1, 2), encode(0, 3), encode(1, 3)};

    public static int encode(int side, int other) {
        return 1 << side | 1 << other;
    }

    public static int decode(int code) {
        return Integer.numberOfTrailingZeros(code) | (31 - Integer.numberOfLeadingZeros(code)) << 2;
    }
}
