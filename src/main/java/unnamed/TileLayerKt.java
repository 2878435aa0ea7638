package unnamed;

/** The tile layer's small helpers. */
public abstract class TileLayerKt {
    // How far above its first row of tiles the map reaches at a level of the given scale: the
    // highest ground lifts the top cells (TerrainRules.heightReach).
    public static final float tileExtent(float scale) {
        return TerrainRules.heightReach(scale);
    }

    public static final float clamp(float value, float minimum, float maximum) {
        return MathUtil.clamp(value, minimum, maximum);
    }
}
