package unnamed;

/** The weather a map tile is drawn with (TileSet), under the name the tile layer keeps it by. */
public final class RenderOptions extends TileSet {
    public RenderOptions(byte[] wetness, byte[] snowCover, byte[] iceCover, int revision) {
        super(wetness, snowCover, iceCover, revision);
    }

    // The world's weather as it lies now.
    public static RenderOptions of(WorldMap world, int revision) {
        VisibilityConfig weather = world.distanceField;
        return new RenderOptions(weather.wetness, weather.snowDepth, weather.iceMap, revision);
    }
}
