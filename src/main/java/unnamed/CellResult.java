package unnamed;

/**
 * The weather of one cell on one day (AppHelpers.evaluateLayers): its temperature in tenths of a
 * degree (tileHeight), the rain falling on it (totalWeight), whether that comes down as snow
 * (hasWater: mostly from cold systems, between -4 and 0.5 degrees) and whether a fog bank covers
 * it (hasMountain). The cell rules (RowRangeTask) read the same values as score, influence and
 * moved.
 */
public final class CellResult {
    public final int tileHeight;
    public final int totalWeight;
    public final boolean hasWater;
    public final boolean hasMountain;
    public final int score;
    public final int influence;
    public final boolean moved;

    public CellResult(int tileHeight, int totalWeight, boolean hasWater, boolean hasMountain) {
        this.tileHeight = tileHeight;
        this.totalWeight = totalWeight;
        this.hasWater = hasWater;
        this.hasMountain = hasMountain;
        this.score = tileHeight;
        this.influence = totalWeight;
        this.moved = hasWater;
    }
}
