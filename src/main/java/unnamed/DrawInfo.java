package unnamed;

/**
 * What a map painter (the tile renderer's painter, the placement previews) draws in: the world,
 * the camera and its zoom, and the screen position of the view's origin (offsetX, offsetY), which
 * the renderer sets before each paint.
 */
public final class DrawInfo {
    public final GameMap world;
    public final Camera camera;
    public final float zoom;
    public final Object source;
    public float offsetX;
    public float offsetY;

    public DrawInfo(GameMap world, Camera camera, float zoom, Object source) {
        this.world = world;
        this.camera = camera;
        this.zoom = zoom;
        this.source = source;
    }
}
