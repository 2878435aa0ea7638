/*
 * Computes one map row's hash for the world checksum. Each call is given a row index y and writes
 * only results[y].
 */
package unnamed;

/**
 * An index task of the world: kind 24 hashes row index of the map (its cells and the corners at
 * their north-west) into results[index], for the checksum.
 */
public final class IndexedTask implements Command {
    public final WorldMap world;
    public final long[] results;
    public final byte kind;

    public IndexedTask(WorldMap world, long[] results, byte kind) {
        this.world = world;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // The row index must lie within results and the map's rows.
        int y = (Integer) arg;
        WorldMap map = this.world;
        LongValueHolder hash = new LongValueHolder();
        // Every row starts from the same fixed seed, so two rows with identical cells give
        // identical values.
        hash.value = -3750763034362895579L;
        int width = map.config.width;
        for (int x = 0; x < width; x++) {
            int cell = map.toIndex(x, y);
            WorldMap.mix(hash, map.getX(x, y));
            WorldMap.mix(hash, map.terrain[cell]);
            WorldMap.mix(hash, map.cover[cell]);
            WorldMap.mix(hash, map.trackBits[cell]);
            WorldMap.mix(hash, map.owners[cell]);
            WorldMap.mix(hash, map.roads[cell]);
            WorldMap.mix(hash, map.roadTypes[cell]);
            WorldMap.mix(hash, map.roadOwners[cell]);
            WorldMap.mix(hash, map.townInfluence[cell]);
            WorldMap.mix(hash, map.industryZone[cell]);
            WorldMap.mix(hash, map.trackStates[cell]);
            WorldMap.mix(hash, map.trackWear[cell]);
            WorldMap.mix(hash, map.trackMask[cell]);
            // Two booleans go in as one value: flag as bit 0 and mark as bit 1. For example, flag
            // true and mark false mixes 1, and both true mixes 3.
            WorldMap.mix(hash, (map.cellFlags[cell] ? 1 : 0) | (map.cellMarks[cell] ? 2 : 0));
        }
        // Only this row's slot is written, so calls for different rows do not overlap in the
        // results array.
        this.results[y] = hash.value;
        return UnitValue.INSTANCE;
    }
}
