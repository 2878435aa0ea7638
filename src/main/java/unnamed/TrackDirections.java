package unnamed;

/** The six track pieces (TrackPaths.DIRECTIONS bits) as the train path search walks them. */
public final class TrackDirections {
    public static final int[] ALL = TrackPaths.DIRECTIONS;

    private TrackDirections() {
    }

    /** The side a train on piece leaves by when it came in by side: the piece's other end. */
    public static int exitSide(int piece, int side) {
        int[] sides = TrackPaths.SIDES[Integer.numberOfTrailingZeros(piece) % 6];
        return sides[0] == side ? sides[1] : sides[0];
    }
}
