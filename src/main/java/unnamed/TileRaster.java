package unnamed;

/**
 * The pixels one cell shape covers (TileRenderer2.rasterizeTile): for each, its offset from the
 * cell's top corner, its position inside the cell (u, v in 0..1) and which triangle it lies in.
 */
public final class TileRaster {
    public final int[] offsetX;
    public final int[] offsetY;
    public final float[] texU;
    public final float[] texV;
    public final boolean[] upper;

    public TileRaster(int[] offsetX, int[] offsetY, float[] texU, float[] texV, boolean[] upper) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.texU = texU;
        this.texV = texV;
        this.upper = upper;
    }
}
