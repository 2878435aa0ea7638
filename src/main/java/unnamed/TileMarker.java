package unnamed;

/**
 * The inspect pick of a tile that holds none of the company's things (ToolController.handleClick):
 * the board's selection panel reads what lies there (a town's house, an industry) from the world.
 */
public final class TileMarker implements SimValue {
    public final int x;
    public final int y;

    public TileMarker(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
