package unnamed;

/** The track grid as the tick loop reads it. */
public final class TrackGrid {
    private TrackGrid() {
    }

    /** The cell of a packed track state: the bits above the low six. */
    public static int cellOf(int packed) {
        return packed >>> 6;
    }

    /**
     * The bridge or tunnel a train's step runs along: on a bridge deck or underground (the step's
     * level bit), the one indexed at its cell; on plain ground null.
     */
    public static TrackPiece trackPieceAt(WorldMap world, int step) {
        if ((step >>> 2 & 1) == 0) {
            return null;
        }
        Integer id = (Integer) world.trackPieceIndex.get(step >>> 6);
        return id != null ? (TrackPiece) ListUtils.getOrNull(id.intValue(), world.trackPieces) : null;
    }

    /** The step's piece is under the wire (the per-piece electrification layer, trackMask). */
    public static boolean isInclined(WorldMap world, int step) {
        int cell = step >>> 6;
        return (world.trackMask[cell] & world.trackBits[cell] & TrainLogic.directionOf(step)) != 0;
    }

    /**
     * The track pieces (TrackPaths.DIRECTIONS bits) of cell on level: on the ground the cell's own;
     * on a bridge deck the straight along the bridge indexed there, 0 where none is.
     */
    public static int connectionsAt(int cell, int level, WorldMap world) {
        if (level == 0) {
            return world.trackBits[cell] & 63;
        }
        Integer id = (Integer) world.bridgeIndex.get(cell);
        Bridge bridge = id != null ? (Bridge) ListUtils.getOrNull(id.intValue(), world.bridges) : null;
        if (bridge == null || bridge.underground) {
            return 0;
        }
        return bridge.y1 == bridge.y2 ? 1 : 2;
    }
}
