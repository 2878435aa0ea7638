package unnamed;

/**
 * Board heights under the name the piece renderer reads them by.
 */
public abstract class MapHeights {
    // Height at a board point, blended from the four corners of its cell (BrushMath's sampling).
    public static final float sampleBilinear(WorldMap map, float x, float y) {
        return BrushMath.sampleBilinear(map, x, y);
    }
}
