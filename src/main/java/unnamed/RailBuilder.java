package unnamed;

/**
 * The priority tools' command (ToolController ordinals 11 and 18): priority over the company's road
 * (road) or track from the drag's start cell to its end cell, along x first, then y (first 0, the
 * path shape TrackPaths.tracePath takes). on gives the priority; off takes it away.
 */
public final class RailBuilder {
    private RailBuilder() {
    }

    public static PrioritySetting build(int company, SubPixelBounds start, SubPixelBounds end, boolean road, boolean on) {
        return new PrioritySetting(company, start.getTileX(), start.getTileY(), end.getTileX(), end.getTileY(), 0, road, on);
    }
}
