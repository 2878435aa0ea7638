package unnamed;

/**
 * Half the screen width of a map cell in pixels at each zoom level (0 nearest): a cell spans
 * twice this across and once this down, and each level halves it, as the sprite atlas does.
 */
public abstract class TileSizes {
    public static final float[] byLevel = {64.0F, 32.0F, 16.0F, 8.0F, 4.0F, 2.0F};
}
