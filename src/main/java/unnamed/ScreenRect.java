package unnamed;

/**
 * A view of the turned board for one rotation slot (id): where the board origin lands on screen,
 * the scale from board units to pixels, the view size in pixels and the turned board's columns
 * and rows.
 */
public final class ScreenRect {
    public final int id;
    public final float offsetX;
    public final float offsetY;
    public final float scale;
    public final int width;
    public final int height;
    public final int columns;
    public final int rows;
    // The rows under the name the tile drawer reads.
    public final int rowCount;

    public ScreenRect(int id, float offsetX, float offsetY, float scale, int width, int height, int columns, int rows) {
        this.id = id;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.columns = columns;
        this.rows = rows;
        this.rowCount = rows;
    }
}
