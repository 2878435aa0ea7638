package unnamed;

/**
 * Board heights under the name the piece renderer reads them by.
 */
public abstract class MapHeights {
    // Height at a board point, blended from the four corners of its cell (as the map renderers sample it).
    public static final float sampleBilinear(WorldMap map, float x, float y) {
        return Renderer2.sampleBilinear(map, x, y);
    }
}
