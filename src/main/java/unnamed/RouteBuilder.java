package unnamed;

/**
 * The road and tram tools' command (ToolController ordinals 12 and 16): a road from the drag's
 * start cell to its end cell, which the world lays along x first, then y (RoadRules.walk).
 */
public final class RouteBuilder {
    private RouteBuilder() {
    }

    /** surface is the road type the tool holds; remove takes the road up instead of laying it. */
    public static Road buildRoute(int company, SubPixelBounds start, SubPixelBounds end, int surface, boolean remove, boolean tram) {
        return new Road(company, start.getTileX(), start.getTileY(), end.getTileX(), end.getTileY(), surface, remove, tram);
    }
}
