package unnamed;

/**
 * The road and tram tools' command (ToolController ordinals 12 and 16): a road from the drag's
 * start cell to its end cell, which the world lays along x first, then y (RoadRules.walk); and the
 * garage tool's (ordinal 14, Site).
 */
public final class RouteBuilder {
    private RouteBuilder() {
    }

    /** surface is the road type the tool holds; remove takes the road up instead of laying it. */
    public static Road buildRoute(int company, SubPixelBounds start, SubPixelBounds end, int surface, boolean remove, boolean tram) {
        return new Road(company, start.getTileX(), start.getTileY(), end.getTileX(), end.getTileY(), surface, remove, tram);
    }

    /**
     * A garage at the tapped cell, its door towards the first neighbouring road (0 = west, 1 = east,
     * 2 = north, 3 = south, as the rail depot tool faces a neighbouring track); with no road beside
     * it, towards the side of the cell the tap fell on.
     */
    public static RoadDepotAction buildSite(WorldMap map, int company, SubPixelBounds world) {
        int x = world.getTileX();
        int y = world.getTileY();
        for (int direction = 0; direction < 4; direction++) {
            int nx = x + WorldRules.DX[direction];
            int ny = y + WorldRules.DY[direction];
            if (map.isStrictlyInBounds(nx, ny) && map.roads[map.toIndex(nx, ny)] != 0) {
                return new RoadDepotAction(company, x, y, direction);
            }
        }
        float fracX = world.getOffsetX() - 0.5F;
        float fracY = world.getOffsetY() - 0.5F;
        return new RoadDepotAction(company, x, y, Math.abs(fracX) > Math.abs(fracY) ? fracX < 0.0F ? 0 : 1 : fracY < 0.0F ? 2 : 3);
    }
}
