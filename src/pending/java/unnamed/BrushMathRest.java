/*
 * BrushMath's other members, moved here so BrushMath can build (the camera's origin read under its
 * build name, cameraX/cameraY, the board point under the view centre). sampleBilinear reads
 * platform-aware corner heights (GoRules.scoreForNeighbor, i.e. GoRulesRest.cornerLevel, needs the
 * slopes and platforms this version's WorldMap doesn't hold); the build samples heights with
 * Renderer2.sampleBilinear. updateBrushPath (follow a point) waits on that sampleBilinear;
 * updateStrokePath (a pinch step, which TransformGestureHandler calls) waits only on LevelIndex,
 * the zoom levels whose last and first entries bound the zoom, which no file defines. Each moves
 * back into BrushMath once its classes exist.
 */
package unnamed;

abstract class BrushMathRest {
   public static final float sampleBilinear(WorldMap map, float x, float y) {
      map.getClass();
      // Cell indexes are clamped to the map and fractions to 0..1, so points outside the map
      // sample an edge cell.
      int column = BoardUtils2.coerceInInt((int)(float)Math.floor(x), 0, map.config.width - 1);
      int row = BoardUtils2.coerceInInt((int)(float)Math.floor(y), 0, map.config.height - 1);
      float fractionX = BoardUtils2.coerceInFloat(x - (float)column, 0.0F, 1.0F);
      float fractionY = BoardUtils2.coerceInFloat(y - (float)row, 0.0F, 1.0F);
      int flags = map.getFlags(column, row);
      int corner0 = GoRules.scoreForNeighbor(map, column, row, flags, 0);
      int corner1 = GoRules.scoreForNeighbor(map, column, row, flags, 1);
      int corner2 = GoRules.scoreForNeighbor(map, column, row, flags, 2);
      int corner3 = GoRules.scoreForNeighbor(map, column, row, flags, 3);
      // Example: fractions 0.25 and 0.5 with corners 0, 4, 8, 12 give 0.5*(8*0.25+12*0.75) +
      // 0.5*(4*0.25+0*0.75) = 6.
      float inverseX = 1.0F - fractionX;
      // blend the four corner values by the fractional position
      return (corner2 * fractionX + corner3 * inverseX) * fractionY + (1.0F - fractionY) * (corner1 * fractionX + corner0 * inverseX);
   }

   public static final void updateBrushPath(CameraController camera, WorldMap map, float x, float y, float width, float height) {
      float halfWidth = width / 2.0F / camera.zoom;
      // The margin averages the half-extents in world units. Width 200, height 100, zoom 2 and
      // vertical zoom 1 give (50 + 50) / 2 = 50.
      float margin = (height / 2.0F / camera.verticalZoom() + halfWidth) / 2.0F;
      float sample = sampleBilinear(map, x, y);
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
      float[] levels = LevelIndex.levels;
      // Zoom never goes below 3. The upper bound scales with the ratio of the last level to the
      // first.
      float zoom = BoardUtils2.coerceInFloat(requested, 3.0F, levels[LevelIndex.maxLevel] * 192.0F / levels[0]);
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
