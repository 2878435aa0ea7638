package unnamed;

/**
 * The weather lying on each cell as the map renderers draw it, taken from the world's weather
 * (WorldMap.distanceField): wetness darkens the ground, snow whitens the ground and tints the
 * sprites on it (levels, the same bytes), ice covers water. 0..255 a cell. revision tells a chunk
 * drawn with an older weather to redraw.
 */
public class TileSet {
    public final byte[] wetness;
    public final byte[] snowCover;
    public final byte[] iceCover;
    public final byte[] levels;
    public final int revision;

    public TileSet(byte[] wetness, byte[] snowCover, byte[] iceCover, int revision) {
        this.wetness = wetness;
        this.snowCover = snowCover;
        this.iceCover = iceCover;
        this.levels = snowCover;
        this.revision = revision;
    }

    // The world's weather as it lies now.
    public static TileSet of(WorldMap world, int revision) {
        VisibilityConfig weather = world.distanceField;
        return new TileSet(weather.wetness, weather.snowDepth, weather.iceMap, revision);
    }
}
