package unnamed;

/**
 * The map camera under the name the tile-layer and map-input code use; made with the board size
 * like CameraController, and read through the same turn, zoom and cell mapping.
 */
public class Camera extends CameraController {
    public Camera(int width, int height) {
        super(width, height);
    }
}
