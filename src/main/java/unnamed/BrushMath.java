package unnamed;

import java.util.List;

public abstract class BrushMath {
   public static final List PAIRS = Launcher.asList(new Pair2[]{new Pair2(2, 2), new Pair2(2, 1), new Pair2(1, 2), new Pair2(1, 1), new Pair2(1, 0), new Pair2(0, 1), new Pair2(0, 0)});

   // The same offsets under the name the tool controller's hit test walks: nearest-front cells first.
   public static final List neighborOffsets = PAIRS;

   // The ground height at a board point, blended from its cell's corners as the build draws it.
   public static final float heightAt(WorldMap map, float x, float y) {
      return Renderer2.sampleBilinear(map, x, y);
   }

   // The corner level nearest a board point (corners run 0..width and 0..height): the level tool's
   // target height.
   public static final int levelAt(WorldMap map, SubPixelBounds point) {
      return map.getX(CommonUtils.coerceInInt(MiscUtils.roundToInt(point.x), 0, map.config.width),
            CommonUtils.coerceInInt(MiscUtils.roundToInt(point.y), 0, map.config.height));
   }

   public static final void updateBrushPath(CameraController camera, WorldMap map, float x, float y, float width, float height) {
      float halfWidth = width / 2.0F / camera.zoom;
      // The margin averages the half-extents in world units. Width 200, height 100, zoom 2 and
      // vertical zoom 1 give (50 + 50) / 2 = 50.
      float margin = (height / 2.0F / camera.verticalZoom() + halfWidth) / 2.0F;
      float sample = heightAt(map, x, y);
      // Lift raises the target by the sampled height, scaled like the vertical axis.
      float lift = camera.heightFactor() * sample / camera.verticalZoom() / 2.0F;
      float viewX = camera.toViewX(x, y);
      float viewWidth = camera.viewWidth();
      float span = 2.0F * margin;
      // When the view is narrower than twice the margin there is no valid clamp range, so the
      // point is centred instead.
      float targetX = (viewWidth < span ? viewWidth / 2.0F : BoardUtils2.coerceInFloat(viewX, margin, viewWidth - margin)) - lift;
      float viewY = camera.toViewY(x, y);
      float viewHeight = camera.viewHeight();
      float targetY = (viewHeight < span ? viewHeight / 2.0F : BoardUtils2.coerceInFloat(viewY, margin, viewHeight - margin)) - lift;
      camera.cameraX = camera.toWorldX(targetX, targetY);
      camera.cameraY = camera.toWorldY(targetX, targetY);
   }

   public static final void updateStrokePath(CameraController camera, float zoomFactor, float focusX, float focusY, float width, float height) {
      camera.getClass();
      if (!camera.gestureStarted) {
         // The start state is captured only on the first update of a gesture, so later steps keep
         // the original origin and zoom.
         camera.gestureStarted = true;
         float[] start = camera.startState;
         start[0] = camera.cameraX;
         start[1] = camera.cameraY;
         start[2] = camera.zoom;
      }

      camera.focusX = focusX;
      camera.focusY = focusY;
      float relativeX = focusX - width / 2.0F;
      float oldX = relativeX / camera.zoom;
      float relativeY = focusY - height / 2.0F;
      float oldY = relativeY / camera.verticalZoom();
      float requested = camera.zoom * zoomFactor;
      float[] levels = TileLayer.zoomScales;
      // Zoom never goes below 3. The upper bound scales with the ratio of the finest level the
      // tile layer may use to the first: 192, or 96 when memory is low.
      float zoom = BoardUtils2.coerceInFloat(requested, 3.0F, levels[TileLayer.lowMemory] * 192.0F / levels[0]);
      camera.zoom = zoom;
      float newX = relativeX / zoom;
      float newY = relativeY / camera.verticalZoom();
      // keep the focus point fixed while zooming
      float centerX = camera.viewOriginX() + (oldX + oldY - (newX + newY)) / 2.0F;
      float centerY = camera.viewOriginY() + (oldY - oldX - (newY - newX)) / 2.0F;
      // The origin is kept within 0..maxX and 0..maxY, which can shift the focus point when
      // zooming near an edge.
      camera.cameraX = BoardUtils2.coerceInFloat(camera.toWorldX(centerX, centerY), 0.0F, camera.maxX);
      float clampedY = BoardUtils2.coerceInFloat(camera.toWorldY(centerX, centerY), 0.0F, camera.maxY);
      camera.cameraY = clampedY;
      float[] current = camera.currentState;
      // current mirrors the clamped origin and zoom after every step.
      current[0] = camera.cameraX;
      current[1] = clampedY;
      current[2] = camera.zoom;
   }
}
