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
    // map tiles are laid out: a cell is twice zoom pixels across and zoom down (a tile of level L is
    // drawn at zoom / TileLayer.zoomScales[L]), a height unit lifts it a quarter of zoom, and the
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
        return width / 2.0F + (x - y - (centreX - centreY)) * this.zoom;
    }

    public final float toScreenY(float x, float y, float h, float height) {
        float centreX = viewX(this.cameraX, this.cameraY);
        float centreY = viewY(this.cameraX, this.cameraY);
        return height / 2.0F + (x + y - (centreX + centreY)) * this.zoom / 2.0F - h * this.zoom / 4.0F;
    }

    // The names the tile renderer (TileLayerRenderer) reads the camera by: its extent in view cells
    // as it bounds the tiles (columns down the view's y, rows along x: a tile's x grows with x - y),
    // the view point under the centre, the view point of a board point, and the screen's vertical
    // scale against zoom (cells are half as high as wide).
    public final int columns() {
        return height();
    }

    public final int rows() {
        return width();
    }

    public final float centerX() {
        return viewX(this.cameraX, this.cameraY);
    }

    public final float centerY() {
        return viewY(this.cameraX, this.cameraY);
    }

    public final float tileXAt(float x, float y) {
        return viewX(x, y);
    }

    public final float tileYAt(float x, float y) {
        return viewY(x, y);
    }

    public final float aspectRatio() {
        return this.zoom / 2.0F;
    }
}
