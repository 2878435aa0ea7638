/*
 * Bodies of AudioRoutine whose kinds nothing makes yet and whose classes are still missing: the
 * weather overlay's layer rebuild (kind 2; CellLayer and the overlay's layers), the state registry
 * count (3; StateRegistry), the pending action (5; PendingAction, which only SwitchRunnable's
 * timer case would pass), the layout binding revision (6; LayoutBinding), the load state (7;
 * LoadState, Loaders) and the minimap image (8; Minimap.computeShade, DirectionTables.imageOf).
 * Moved here unchanged, with kind and target as parameters (kind 2's create too: its WeatherOverlay
 * waits on the overlay's layers), so AudioRoutine can build; each moves
 * back into AudioRoutine.create and invokeSuspend once its classes exist.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

final class AudioRoutineRest {
  private AudioRoutineRest() {
  }

  static Continuation create(final byte kind, final Object target, final Continuation continuation) {
    switch (kind) {
      case 2: { return new AudioRoutine((WeatherOverlay) target, continuation, (byte) 2); }
      case 5: { return new AudioRoutine((PendingAction) target, continuation, (byte) 5); }
      case 6: { return new AudioRoutine((LayoutBinding) target, continuation, (byte) 6); }
      case 7: { return new AudioRoutine((LoadState) target, continuation, (byte) 7); }
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
  }

  static Object invokeSuspend(final byte kind, final Object target, final Object result) {
    switch (kind) {
      case 2: {
        GameUtil2.throwIfFailed(result);
        final WeatherOverlay overlay = (WeatherOverlay) target;
        final CellLayer resourceLayer = overlay.resourceLayer;
        // All five layers are cleared first so that the pass rebuilds them from scratch.
        resourceLayer.clear();
        final CellLayer edgeLayer = overlay.edgeLayer;
        edgeLayer.clear();
        final CellLayer heightLayer = overlay.heightLayer;
        heightLayer.clear();
        final CellLayer floodLayer = overlay.floodLayer;
        floodLayer.clear();
        final CellLayer fogLayer = overlay.fogLayer;
        fogLayer.clear();
        final WorldMap map = overlay.map;
        final int height = map.config.height;
        for (int y = 0; y < height; y++) {
          final int width = map.config.width;
          for (int x = 0; x < width; x++) {
            // cells are grouped into 16x16 chunks
            final int chunk = (y / 16) * overlay.chunksPerRow + x / 16;
            final int cell = map.toCellIndex(x, y);
            final int none = ResourceCodes.NONE;
            // Only the low two bits count as the resource amount, from 0 to 3, and 0 adds nothing.
            final int resource = map.resources[cell] & 0x3;
            // Adding 0.5 places each entry at the cell's centre.
            if (resource > 0) resourceLayer.add(chunk, resource, x + 0.5F, y + 0.5F);

            // an empty cell next to an in-bounds non-empty one
            boolean nearWater = false;
            if (map.isEmptyBlock(x, y)) {
              final Iterator iterator = WeatherOverlay.DIRECTIONS.iterator();
              while (iterator.hasNext()) {
                final Pair2 delta = (Pair2) iterator.next();
                final int nx = ((Number) delta.first).intValue() + x;
                final int ny = ((Number) delta.second).intValue() + y;
                if (map.isStrictlyInBounds(nx, ny) && !map.isEmptyBlock(nx, ny)) {
                  nearWater = true;
                  break;
                }
              }
            }
            if (nearWater) edgeLayer.add(chunk, 1.0F, x + 0.5F, y + 0.5F);

            if (map.heightMap[cell] != 0) heightLayer.add(chunk, 1.0F, x + 0.5F, y + 0.5F);

            if (map.floodValues[cell] != 0) {
              final Keyed owner = Renderer.ownerAt(map, cell);
              // A flooded cell is skipped only when it has an owner marked suppressed.
              if (owner == null || !owner.suppressed) floodLayer.add(chunk, 1.0F, x + 0.5F, y + 0.5F);
            }

            final int explored = map.explored[cell] & 0xFF;
            // Only explored values 1 to 4 go into the fog layer.
            if (1 <= explored && explored < 5) fogLayer.add(chunk, 1.0F, x + 0.5F, y + 0.5F);
          }
        }
        return UnitValue.INSTANCE;
      }
      case 3: {
        GameUtil2.throwIfFailed(result);
        final Value value = (Value) target;
        final Set entries = StateRegistry.entries;
        value.setInt(value.getInt() + 1);
        return UnitValue.INSTANCE;
      }
      case 5:
        GameUtil2.throwIfFailed(result);
        ((PendingAction) target).run();
        return UnitValue.INSTANCE;
      case 6: {
        GameUtil2.throwIfFailed(result);
        final Value value = ((LayoutBinding) target).revision;
        value.setInt(value.getInt() + 1);
        return UnitValue.INSTANCE;
      }
      case 7: {
        GameUtil2.throwIfFailed(result);
        final LoadState state = (LoadState) target;
        return (state.result = Loaders.load(state.source, state.key));
      }
      default: {
        // downsamples the map so that neither side exceeds 640 pixels
        GameUtil2.throwIfFailed(result);
        final WorldMap map = new WorldMap((GridSize) target, null, 6);
        final GridSize config = map.config;
        final int width = config.width;
        final int height = config.height;
        // This is ceiling division of the longer side by 640. For example, 1000 x 500 gives step
        // (1000 + 639) / 640 = 2 and a 500 x 250 image, while sides up to 640 keep step 1.
        final int step = Math.max(1, (Math.max(width, height) + 639) / 640);
        // Math.max keeps the image at least 1 x 1. For example, 1 x 1300 gives step 3 and width 1
        // / 3 = 0, which becomes 1.
        final int w = Math.max(1, width / step);
        final int h = Math.max(1, height / step);
        final int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            // Each output pixel samples the top-left cell of its step x step block.
            argb[y * w + x] = Minimap.computeShade(x * step, y * step, map);
          }
        }
        return DirectionTables.imageOf(w, h, argb);
      }
    }
  }
}
