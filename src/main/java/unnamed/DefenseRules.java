package unnamed;

/** The track's shape codes as the tile render job and the map builder index their sprites. */
public abstract class DefenseRules {
    // The six track pieces of a cell, one bit each (TrackPaths.DIRECTIONS).
    public static final int[] flagBits = TrackPaths.DIRECTIONS;
    public static final int[] FLAG_BITS = flagBits;

    // Which corners stand above the lowest (0 (x, y), 1 (x+1, y), 2 (x+1, y+1), 3 (x, y+1)), a bit
    // each, from the corners' heights over the lowest.
    public static final int packFlags(int h00, int h10, int h11, int h01) {
        return (h00 > 0 ? 1 : 0) | (h10 > 0 ? 2 : 0) | (h11 > 0 ? 4 : 0) | (h01 > 0 ? 8 : 0);
    }

    // The two sides a piece (its bit) joins: the lower side | the higher side << 2 (Directions.decode).
    public static final int decodeDirection(int pieceBit) {
        return Directions.decode(Directions.codes[Integer.numberOfTrailingZeros(pieceBit)]);
    }
}
