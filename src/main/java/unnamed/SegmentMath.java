package unnamed;

/**
 * Lengths along a train's path. A path step (TrainConsist.segments) packs its cell above bit 6,
 * the track piece it runs on in bits 3..5 (0 and 1 the straights of track bits 1 and 2, 2..5 the
 * curves of bits 4, 8, 16 and 32, as ConnectorRules.encodePiece numbers them), a flag in bit 2
 * and the side it enters by in bits 0..1, the order of the search states tracePath packs steps
 * from. Lengths are in the units a car's length is summed in: 4096 a tile.
 */
public final class SegmentMath {
    // A straight crosses the whole cell.
    static final int STRAIGHT = 4096;
    // A curve joins two neighbouring sides, as a road vehicle's quarter turn does (AgentMovement);
    // the track planner's step costs (16 straight, 11 curve) keep the same ratio.
    static final int CURVE = 2816;

    private SegmentMath() {
    }

    /** The track piece of a path step (see the class comment). */
    public static int pieceOf(int step) {
        return step >>> 3 & 7;
    }

    /** How long the step is, from side to side of its cell. */
    public static int segmentLength(int step) {
        return pieceOf(step) < 2 ? STRAIGHT : CURVE;
    }
}
