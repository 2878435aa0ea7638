package unnamed;

/**
 * The map camera under the name the tile-layer and map-input code use; made with the board size
 * like CameraController, and read through the same turn, zoom and cell mapping.
 */
public class Camera extends CameraController {
    public Camera(int width, int height) {
        super(width, height);
    }

    // The tile layer's names (TileLayer, TileRenderTask): the camera turn a tile is drawn for, the
    // board corner under a view corner, and the board cell under a view cell.
    public final void setLayer(int layer) {
        setRotation(layer);
    }

    public final int wrapX(int x, int y) {
        return cornerX(x, y);
    }

    public final int wrapY(int x, int y) {
        return cornerY(x, y);
    }

    public final int columnAt(int x, int y) {
        return tileX(x, y);
    }

    public final int rowAt(int x, int y) {
        return tileY(x, y);
    }

    // Screen position of view point (x, y) at height h, on a view width by height pixels, as the
    // map tiles are laid out: a cell is zoom pixels across and half that down (a tile of level L is
    // drawn at zoom / TileLayer.zoomScales[L]), a height unit lifts it an eighth of zoom, and the
    // view centre shows the board point (cameraX, cameraY).
    public final float screenX(int x, int y, float width) {
        return toScreenX(x, y, width);
    }

    public final float screenY(int x, int y, float h, float height) {
        return toScreenY(x, y, h, height);
    }

    public final float toScreenX(float x, float y, float width) {
        float centreX = viewX(this.cameraX, this.cameraY);
        float centreY = viewY(this.cameraX, this.cameraY);
        return width / 2.0F + (x - y - (centreX - centreY)) * this.zoom / 2.0F;
    }

    public final float toScreenY(float x, float y, float h, float height) {
        float centreX = viewX(this.cameraX, this.cameraY);
        float centreY = viewY(this.cameraX, this.cameraY);
        return height / 2.0F + (x + y - (centreX + centreY)) * this.zoom / 4.0F - h * this.zoom / 8.0F;
    }
}
