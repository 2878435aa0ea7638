package unnamed;

/** The track grid as the tick loop reads it. */
public final class TrackGrid {
    private TrackGrid() {
    }

    /** The cell of a packed track state: the bits above the low six. */
    public static int cellOf(int packed) {
        return packed >>> 6;
    }
}
