package unnamed;

/**
 * The map camera under the names the tile builder uses: the turned board's column and row counts
 * and the board cell of a view cell.
 */
public class CameraController extends CameraState {
    public CameraController(int width, int height) {
        super(width, height);
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation & 3;
    }

    public final int columnCount() {
        return width();
    }

    public final int rowCount() {
        return height();
    }

    // The turned board's columns and rows under the names the tile drawer passes to ScreenRect.
    public final int offsetX() {
        return width();
    }

    public final int offsetY() {
        return height();
    }

    // The names the tool controller's hit test uses: the turned board's size, the board cell of a
    // view cell, and the view position of a board point.
    public final int getColumns() {
        return width();
    }

    public final int getRows() {
        return height();
    }

    public final int toTileX(int x, int y) {
        return tileX(x, y);
    }

    public final int toTileY(int x, int y) {
        return tileY(x, y);
    }

    public final float toGridX(float x, float y) {
        return viewX(x, y);
    }

    public final float toGridY(float x, float y) {
        return viewY(x, y);
    }

    public final int cellX(int x, int y) {
        return tileX(x, y);
    }

    public final int cellY(int x, int y) {
        return tileY(x, y);
    }
}
