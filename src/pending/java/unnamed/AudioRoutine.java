package unnamed;

import android.util.Log;

import com.rm.interchange.audio.Synth;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

/**
 * kind decides which routine runs and how target is cast. create and invokeSuspend must keep the
 * same kind-to-type mapping.
 */
public final class AudioRoutine extends TaggedNode implements ComposeFunction {
  public final byte kind;
  public final Object target;

  public AudioRoutine(final Object target, final Continuation continuation, final byte kind) {
    super(2, continuation);
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(final Object scope, final Object continuation) {
    final byte kind = this.kind;
    final UnitValue unit = UnitValue.INSTANCE;
    final Continuation next = (Continuation) continuation;
    switch (kind) {
      case 0: {
        ((AudioRoutine) create(next, scope)).invokeSuspend(unit);
        return unit;
      }
      case 1: {
        ((AudioRoutine) create(next, scope)).invokeSuspend(unit);
        return unit;
      }
      case 2: {
        ((AudioRoutine) create(next, scope)).invokeSuspend(unit);
        return unit;
      }
      case 3: {
        ((AudioRoutine) create(next, scope)).invokeSuspend(unit);
        return unit;
      }
      case 4: {
        ((AudioRoutine) create(next, scope)).invokeSuspend(unit);
        return unit;
      }
      case 5: {
        ((AudioRoutine) create(next, scope)).invokeSuspend(unit);
        return unit;
      }
      case 6: {
        ((AudioRoutine) create(next, scope)).invokeSuspend(unit);
        return unit;
      }
      case 7:
        return ((AudioRoutine) create(next, scope)).invokeSuspend(unit);
      default:
        return ((AudioRoutine) create(next, scope)).invokeSuspend(unit);
    }
  }

  @Override
  public final Continuation create(final Continuation continuation, final Object receiver) {
    switch (kind) {
      case 0: { return new AudioRoutine((GameSettings) target, continuation, (byte) 0); }
      case 1: { return new AudioRoutine((float[]) target, continuation, (byte) 1); }
      case 2: { return new AudioRoutine((WeatherOverlay) target, continuation, (byte) 2); }
      case 3: { return new AudioRoutine((Value) target, continuation, (byte) 3); }
      case 4: { return new AudioRoutine((MenuEvent) target, continuation, (byte) 4); }
      case 5: { return new AudioRoutine((PendingAction) target, continuation, (byte) 5); }
      case 6: { return new AudioRoutine((LayoutBinding) target, continuation, (byte) 6); }
      case 7: { return new AudioRoutine((LoadState) target, continuation, (byte) 7); }
      default: { return new AudioRoutine((GridSize) target, continuation, (byte) 8); }
    }
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    switch (kind) {
      case 0: {
        // selects the configured output and starts the engine once
        GameUtil2.throwIfFailed(result);
        final boolean loaded = InterchangeAudio.loaded;
        final String value = (String) ((GameSettings) target).audioOutput.getValue();
        // The engine is started only when the library is loaded and it is not already running.
        if (InterchangeAudio.loaded && !InterchangeAudio.running) {
          Object outcome;
          try {
            final Synth synth = Synth.INSTANCE;
            synth.selectOutput(value);
            outcome = synth.nativeStart(32);
          } catch (Throwable e) {
            // A thrown exception becomes a failure result, which is logged and counts as not
            // started.
            outcome = new FailureResult(e);
          }
          final Throwable error = ResultUtils.exceptionOf(outcome);
          if (error != null) {
            Log.i("Interchange", "Interchange audio output: " + error.getMessage());
          }
          final Boolean fallback = Boolean.FALSE;
          final boolean started = (Boolean) (outcome instanceof FailureResult ? fallback : outcome);
          // Cached gains, active index and queue are reset after every start attempt, so the next
          // gains push is always sent.
          InterchangeAudio.lastGains = null;
          InterchangeAudio.activeIndex = -1;
          CollectionUtils.clear(InterchangeAudio.queue);
          InterchangeAudio.running = started;
        }
        return UnitValue.INSTANCE;
      }
      case 1: {
        // pushes bus gains to the running engine only when they changed
        GameUtil2.throwIfFailed(result);
        final boolean loaded = InterchangeAudio.loaded;
        final float[] gains = (float[]) target;
        if (InterchangeAudio.running) {
          final float[] lastGains = InterchangeAudio.lastGains;
          // Gains are sent only while running, and only when they differ from the last sent array.
          if (lastGains == null || !Arrays.equals(lastGains, gains)) {
            // A copy is kept so that later writes to the caller's array still count as a change.
            InterchangeAudio.lastGains = Arrays.copyOf(gains, gains.length);
            Synth.INSTANCE.nativeBusGains(gains);
          }
        }
        return UnitValue.INSTANCE;
      }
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
      case 4: {
        GameUtil2.throwIfFailed(result);
        final PackManager manager = PackManager.INSTANCE;
        PackManager.removePack(((MenuEvent) target).key);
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
