package unnamed;

/**
 * One slice of AppHelpers.updateRainfall: bands of 16 rows, from the first band up to the last
 * (not included). Each cell's accumulator follows the water standing on it (regionTracker.water)
 * as a running sum that forgets a sixteenth a day, so it settles at 16 times a steady level; where
 * a cell's sum crosses a step of 256, the 4x4 block it lies in (quarterWidth blocks a row) is
 * marked so that it is drawn again.
 */
public final class RainfallChunks implements ComposeFunction {
    public final int quarterWidth;
    public final GameState map;
    public final short[] accumulator;
    public final boolean[] dirtyChunks;

    public RainfallChunks(int quarterWidth, GameState map, short[] accumulator, boolean[] dirtyChunks) {
        this.quarterWidth = quarterWidth;
        this.map = map;
        this.accumulator = accumulator;
        this.dirtyChunks = dirtyChunks;
    }

    @Override
    public final Object invoke(Object firstBand, Object lastBand) {
        int width = this.map.settings.width;
        int height = this.map.settings.height;
        byte[] water = this.map.regionTracker.water;
        int endRow = Math.min(((Integer) lastBand).intValue() * 16, height);
        for (int y = ((Integer) firstBand).intValue() * 16; y < endRow; y++) {
            for (int x = 0; x < width; x++) {
                int cell = y * width + x;
                int before = this.accumulator[cell];
                int after = before - before / 16 + (water[cell] & 0xff);
                this.accumulator[cell] = (short) after;
                if (before >> 8 != after >> 8) {
                    // Blocks are numbered as WorldMap.markDirty numbers them.
                    this.dirtyChunks[y / 4 * this.quarterWidth + x / 4] = true;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
