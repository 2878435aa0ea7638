package unnamed;

/**
 * World helpers under the name the new-game path calls them by.
 */
public final class TextFieldUtils {
    private TextFieldUtils() {
    }

    /**
     * The start money of a freshly built map: what its first company was given, which the
     * WorldMap constructor draws from the start year. A game opened in the editor keeps it as the
     * scenario's money.
     */
    public static long computeTime(WorldMap map) {
        return ((StreamState) map.companies.get(0)).baseTime;
    }

    /** The display name of a tile mode (see TileArrayUtils). */
    public static String tileModeToString(int tileMode) {
        return TileArrayUtils.tileModeName(tileMode);
    }
}
