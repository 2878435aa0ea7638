package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A pinch on the map (BrushMath.updateStrokePath, the zoom step of the map's gesture handler
 * TransformGestureHandler) scales the camera by the spread's ratio about the pinch's midpoint: the
 * board point under the fingers stays under them, and the zoom stops at its floor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class PinchZoomTest {
    @Test
    public void pinchZoomsAboutItsMidpoint() {
        Camera camera = new Camera(64, 64);
        camera.setRotation(1);
        camera.zoom = 8.0F;
        float width = 1080.0F;
        float height = 1920.0F;
        float focusX = 700.0F;
        float focusY = 1200.0F;
        // The view point under the midpoint before the pinch, read back through the drawing's
        // projection.
        float across = (focusX - width / 2.0F) / camera.zoom;
        float down = (focusY - height / 2.0F) / (camera.zoom / 2.0F);
        float viewX = camera.centerX() + (across + down) / 2.0F;
        float viewY = camera.centerY() + (down - across) / 2.0F;

        BrushMath.updateStrokePath(camera, 2.0F, focusX, focusY, width, height);

        assertEquals(16.0F, camera.zoom, 0.001F);
        assertEquals(focusX, camera.toScreenX(viewX, viewY, width), 0.01F);
        assertEquals(focusY, camera.toScreenY(viewX, viewY, 0.0F, height), 0.01F);

        BrushMath.updateStrokePath(camera, 0.01F, focusX, focusY, width, height);
        assertEquals(3.0F, camera.zoom, 0.001F);
        assertTrue(camera.cameraX >= 0.0F && camera.cameraX <= 64.0F);
    }
}
