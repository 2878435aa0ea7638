/*
 * Tallies per-slot costs over a band of map rows: building cells add a state-based cost to
 * counts[slot] at their building id, and flagged unit cells add a bucket size to totals[slot] at
 * their unit id. The slot picks one row of each array, so calls with different slots write
 * separate arrays.
 */
package unnamed;

public final class CostAccumulator implements ContentFn3 {
    public final WorldMap grid;
    public final int[][] counts;
    public final boolean flip;
    public final long[][] totals;

    public CostAccumulator(WorldMap map, int[][] unitCounts, boolean flip, long[][] unitWorkTotals) {
        this.grid = map;
        this.counts = unitCounts;
        this.flip = flip;
        this.totals = unitWorkTotals;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // fromRow is inclusive and toRow exclusive.
        int slot = (Integer) obj;
        int fromRow = (Integer) obj2;
        int toRow = (Integer) obj3;
        WorldMap map = this.grid;
        int width = map.config.width;
        int end = toRow * width;
        // Cells are row-major, e.g. width 10 with rows 2 to 4 scans indices 20 to 39.
        for (int index = fromRow * width; index < end; index++) {
            if (map.buildingTypes[index] != 0) {
                byte typeIdx = map.buildingIds[index];
                // Ids are signed bytes, so negative values and 8 or more are skipped rather than
                // indexing out of range.
                if (typeIdx >= 0 && typeIdx < 8) {
                    int[] cntEntry = this.counts[slot];
                    int previous = cntEntry[typeIdx];
                    int state = CellUtil.stateOf(map, index);
                    boolean flip = this.flip;
                    int cost = 1;
                    // Markers only count when flip is set.
                    boolean marked = flip && map.markers[index] != 0;
                    // state 1 costs 3, state 2 costs 6, otherwise marked cells cost 2
                    if (state != 1) {
                        if (state != 2) {
                            if (marked) {
                                cost = 2;
                            }
                        } else {
                            cost = 6;
                        }
                    } else {
                        cost = 3;
                    }
                    // E.g. a marked cell in neither state, with flip set, adds 2; an unmarked one
                    // adds 1.
                    cntEntry[typeIdx] = cost + previous;
                }
            }
            // Unit cells need a nonzero type and nonzero flag bits; their bucket size is added as
            // a long.
            if (map.unitTypes[index] != 0 && CellFlags.flagBits(map, index) != 0) {
                byte uType = map.unitIds[index];
                if (uType >= 0 && uType < 8) {
                    this.totals[slot][uType] += (long) CellUtil.bucketSizes[CellFlags.cellIndex(map, index)];
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
