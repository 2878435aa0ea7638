package unnamed;

/**
 * The camera grid under the names the pixel tile renderer (TileRenderer2) reads it by: view
 * columns and rows, the map cell under a view cell (toGrid), and a map point's view position
 * (rotate).
 */
public class MapGrid extends CameraState {
    public MapGrid(int width, int height) {
        super(width, height);
    }

    public final int columns() {
        return width();
    }

    public final int rows() {
        return height();
    }

    public final int toGridX(int x, int y) {
        return tileX(x, y);
    }

    public final int toGridY(int x, int y) {
        return tileY(x, y);
    }

    public final float rotateX(float x, float y) {
        return viewX(x, y);
    }

    public final float rotateY(float x, float y) {
        return viewY(x, y);
    }

    // The board cell under a view cell, as the tile render job names it.
    public final int toMapX(int x, int y) {
        return tileX(x, y);
    }

    public final int toMapY(int x, int y) {
        return tileY(x, y);
    }

    // A grid seen as camera sees the board (same size and turn).
    public static MapGrid of(CameraState camera) {
        MapGrid grid = new MapGrid(camera.mapWidth, camera.mapHeight);
        grid.rotation = camera.rotation;
        return grid;
    }
}
