package unnamed;

/**
 * The weather a map tile is drawn with (TileSet), as the tile layer keeps it: a snapshot of the
 * world's weather, numbered (generation, the same as revision) so that tiles drawn with an older
 * one are drawn again, and the sum of the world's change counters when it was taken (blockTotal),
 * which tells the layer when the world has changed since.
 */
public final class RenderOptions extends TileSet {
    public final int generation;
    public final long blockTotal;

    public RenderOptions(byte[] wetness, byte[] snowCover, byte[] iceCover, int revision, long blockTotal) {
        super(wetness, snowCover, iceCover, revision);
        this.generation = revision;
        this.blockTotal = blockTotal;
    }

    // The world's weather as it lies now, copied so the world's next day leaves it as it is.
    public static RenderOptions of(WorldMap world, int generation) {
        VisibilityConfig weather = world.distanceField;
        long total = 0L;
        for (int count : world.chunks) {
            total += count;
        }
        return new RenderOptions(weather.wetness.clone(), weather.snowDepth.clone(), weather.iceMap.clone(), generation, total);
    }
}
