package unnamed;

/**
 * Per-cell noise for map generation, fixed by the map seed so a map is generated the same way
 * on every machine.
 */
public final class BoardRules {
    private BoardRules() {
    }

    /**
     * A value 0..255 for the cell (x, y) on the given channel. Channels are independent, so
     * one pass can draw several unrelated choices for the same cell.
     */
    public static int cellNoise(WorldMap world, int x, int y, int channel) {
        long h = world.config.seed;
        h ^= (long) x * 0x9E3779B97F4A7C15L;
        h ^= (long) y * 0xC2B2AE3D27D4EB4FL;
        h ^= (long) channel * 0x165667B19E3779F9L;
        // The splitmix64 finisher spreads every input bit over the result.
        h = (h ^ h >>> 30) * 0xBF58476D1CE4E5B9L;
        h = (h ^ h >>> 27) * 0x94D049BB133111EBL;
        h ^= h >>> 31;
        return (int) (h & 0xFF);
    }
}
