package unnamed;

/**
 * The map camera: the quarter turn the board is seen at, the board point under the view centre and
 * the zoom, with the mapping between board cells and view cells for that turn. View cells count
 * columns across and rows down the turned board; directions 0..3 are -x, +x, -y, +y.
 */
public class CameraState {
    // Board size in cells.
    public final int mapWidth;
    public final int mapHeight;
    // Quarter turns, 0..3.
    public int rotation;
    // Board point (in cells) under the view centre.
    public float cameraX;
    public float cameraY;
    public float zoom;

    public CameraState(int width, int height) {
        this.mapWidth = width;
        this.mapHeight = height;
        this.cameraX = width / 2.0f;
        this.cameraY = height / 2.0f;
        // The board opens at the least zoom a pinch or a zoom key goes to (BrushMath.updateStrokePath).
        this.zoom = 3.0f;
    }

    // Columns of the turned board.
    public final int width() {
        return (rotation & 1) == 0 ? mapWidth : mapHeight;
    }

    // Rows of the turned board.
    public final int height() {
        return (rotation & 1) == 0 ? mapHeight : mapWidth;
    }

    // Board cell x of view cell (x, y).
    public final int tileX(int x, int y) {
        switch (rotation) {
            case 0:
                return x;
            case 1:
                return y;
            case 2:
                return mapWidth - 1 - x;
            default:
                return mapWidth - 1 - y;
        }
    }

    public final int tileY(int x, int y) {
        switch (rotation) {
            case 0:
                return y;
            case 1:
                return mapHeight - 1 - x;
            case 2:
                return mapHeight - 1 - y;
            default:
                return x;
        }
    }

    // Board corner x of view corner (x, y); corners run one past the cells on each side.
    public final int cornerX(int x, int y) {
        switch (rotation) {
            case 0:
                return x;
            case 1:
                return y;
            case 2:
                return mapWidth - x;
            default:
                return mapWidth - y;
        }
    }

    public final int cornerY(int x, int y) {
        switch (rotation) {
            case 0:
                return y;
            case 1:
                return mapHeight - x;
            case 2:
                return mapHeight - y;
            default:
                return x;
        }
    }

    // View position of board point (x, y), both continuous: cell (i, j) spans i..i+1.
    public final float viewX(float x, float y) {
        switch (rotation) {
            case 0:
                return x;
            case 1:
                return mapHeight - y;
            case 2:
                return mapWidth - x;
            default:
                return y;
        }
    }

    public final float viewY(float x, float y) {
        switch (rotation) {
            case 0:
                return y;
            case 1:
                return x;
            case 2:
                return mapHeight - y;
            default:
                return mapWidth - x;
        }
    }

    public final float gridX(float x, float y) {
        return viewX(x, y);
    }

    public final float gridY(float x, float y) {
        return viewY(x, y);
    }
}
