package unnamed;

/**
 * The map camera under the names the tile builder uses: the turned board's column and row counts
 * and the board cell of a view cell.
 */
public class CameraController extends CameraState {
    // The board point under the view centre stays within 0..maxX and 0..maxY as the camera pans
    // and zooms.
    public final float maxX;
    public final float maxY;
    // A pinch's start (origin x, y and zoom), taken at its first step; its focus on the screen and
    // the camera after its latest step.
    public boolean gestureStarted;
    public final float[] startState = new float[3];
    public float focusX;
    public float focusY;
    public final float[] currentState = new float[3];

    public CameraController(int width, int height) {
        super(width, height);
        this.maxX = width;
        this.maxY = height;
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

    // The projection the map is drawn with (Camera.toScreenX/toScreenY): a view step along x - y
    // is zoom pixels across, along x + y it is verticalZoom pixels down, and a height unit lifts
    // heightFactor pixels. The names the camera moves (BrushMath's pinch and follow) use.
    public final float verticalZoom() {
        return this.zoom / 2.0F;
    }

    public final float heightFactor() {
        return this.zoom / 4.0F;
    }

    public final float viewOriginX() {
        return viewX(this.cameraX, this.cameraY);
    }

    public final float viewOriginY() {
        return viewY(this.cameraX, this.cameraY);
    }

    public final float toViewX(float x, float y) {
        return viewX(x, y);
    }

    public final float toViewY(float x, float y) {
        return viewY(x, y);
    }

    public final float viewWidth() {
        return width();
    }

    public final float viewHeight() {
        return height();
    }

    // Board point of view point (x, y): viewX/viewY undone for the turn.
    public final float toWorldX(float x, float y) {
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

    public final float toWorldY(float x, float y) {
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

    // Moves the map by (dx, dy) screen pixels with the finger: the centre goes the other way.
    public final void pan(float dx, float dy) {
        float across = dx / this.zoom;
        float down = dy / verticalZoom();
        float centreX = viewOriginX() - (across + down) / 2.0F;
        float centreY = viewOriginY() - (down - across) / 2.0F;
        this.cameraX = MathUtil.clamp(toWorldX(centreX, centreY), 0.0F, this.maxX);
        this.cameraY = MathUtil.clamp(toWorldY(centreX, centreY), 0.0F, this.maxY);
    }

    // Turns the view by quarter turns (negative: the other way) about the board point at the centre.
    public final void stepBy(int steps) {
        setRotation(this.rotation + steps);
    }

    /**
     * The board point under screen point (x, y) of a width by height view, with the screen point
     * kept beside it; null off the board. The flat point is lifted by the ground height found
     * under it (as the build draws it), twice, so a press on a hill lands on the hill.
     */
    public final SubPixelBounds hitTest(WorldMap world, float x, float y, float width, float height) {
        float across = (x - width / 2.0F) / this.zoom;
        float down = (y - height / 2.0F) / verticalZoom();
        float lift = 0.0F;
        float boardX = 0.0F;
        float boardY = 0.0F;
        for (int pass = 0; pass < 3; pass++) {
            float viewX = viewOriginX() + (across + down + lift) / 2.0F;
            float viewY = viewOriginY() + (down + lift - across) / 2.0F;
            boardX = toWorldX(viewX, viewY);
            boardY = toWorldY(viewX, viewY);
            int column = (int) Math.floor(boardX);
            int row = (int) Math.floor(boardY);
            if (!world.inBounds(column, row)) {
                return null;
            }
            if (pass < 2) {
                lift = Renderer2.sampleBilinear(world, boardX, boardY) / 2.0F;
            }
        }
        return new SubPixelBounds(boardX, boardY, x, y);
    }

    // A cell's step across the screen (x) and down it (y) at this zoom: the gamepad cursor moves by them (KeyHandler).
    public final float getStepX() {
        return this.zoom;
    }

    public final float getStepY() {
        return verticalZoom();
    }

    // Board point (x, y) as a view point; screenX/screenY place a view point on a width by height
    // screen, lifted by the ground height there, as hitTest finds it back.
    public final float projectX(float x, float y) {
        return toViewX(x, y);
    }

    public final float projectY(float x, float y) {
        return toViewY(x, y);
    }

    public final float screenX(float viewX, float viewY, float width) {
        return width / 2.0F + ((viewX - viewOriginX()) - (viewY - viewOriginY())) * this.zoom;
    }

    public final float screenY(float viewX, float viewY, float height, float screenHeight) {
        return screenHeight / 2.0F + ((viewX - viewOriginX()) + (viewY - viewOriginY()) - height / 2.0F) * verticalZoom();
    }
}
