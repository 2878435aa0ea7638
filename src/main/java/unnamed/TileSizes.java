package unnamed;

/**
 * Half the screen width of a map cell in pixels at each zoom level (0 nearest): a cell spans
 * twice this across and once this down, and each level halves it. These are the tile layer's
 * scales (TileLayer.zoomScales): a 512-pixel tile of level L holds 512 / byLevel[L] cells across.
 */
public abstract class TileSizes {
    public static final float[] byLevel = {128.0F, 64.0F, 32.0F, 16.0F, 8.0F, 4.0F};
}
