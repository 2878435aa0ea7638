package unnamed;

/**
 * The layout of a cell's flag byte (WorldMap.tileFlags): the low two bits are the hazard on the
 * cell (its size, 0 for none), the bits above them its kind. The tick loop and the clearing rules
 * test a hazard as (flags & mask) > 0.
 */
public final class TileFlags {
    private TileFlags() {
    }

    /** The hazard bits of a cell's flag byte. */
    public static final int mask = 3;
}
