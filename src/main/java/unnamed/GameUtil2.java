package unnamed;

/**
 * Helpers under the name these callers use. throwIfFailed is the first step of a resumed
 * coroutine body: a failed result is thrown there (ResultUtils).
 */
public abstract class GameUtil2 {
    public static void throwIfFailed(Object result) {
        ResultUtils.throwIfFailed(result);
    }

    /**
     * A text range from start to end packed in a long (TextRange).
     */
    public static long packRange(int start, int end) {
        return TextRange.pack(start, end);
    }

    /**
     * The vehicle the board shows on the cell (tileX, tileY) of the snapshot frame (Renderer draws
     * each at its cell), looked for among trains, road vehicles, ships and aircraft in turn. A train
     * is its index (in the world's fleet) times 256; another kind is negative: its index + 1 times 256 plus the kind (0 road
     * vehicle, 1 ship, 2 aircraft), negated. Integer.MIN_VALUE when no frame or no vehicle is there.
     * One standing in its depot is picked only with inDepot (the copy mode's; Inspect leaves its cell
     * to the depot, whose panel lists it).
     */
    public static int pickAt(FrameResult frame, int tileX, int tileY, boolean inDepot) {
        if (frame == null) {
            return Integer.MIN_VALUE;
        }
        java.util.List[] fleets = {frame.games, frame.players, frame.enemies, frame.items};
        for (int kind = 0; kind < fleets.length; kind++) {
            for (int index = 0; index < fleets[kind].size(); index++) {
                FleetRow row = (FleetRow) fleets[kind].get(index);
                if (row.x == tileX && row.y == tileY && (inDepot || !row.inDepot)) {
                    return kind == 0 ? row.id * 256 : -((row.id + 1) * 256 + kind - 1);
                }
            }
        }
        return Integer.MIN_VALUE;
    }
}
