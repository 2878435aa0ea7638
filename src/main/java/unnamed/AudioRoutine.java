/*
 * Runs one of several small suspend bodies, chosen by kind, over a captured target: it starts the
 * audio engine on the output named in the settings, pushes bus gains to that engine, or removes a
 * pack. The start and gain bodies share static state in InterchangeAudio. A start clears the
 * cached gains and the queue, and the gain body then refills the cache.
 */
package unnamed;

import android.util.Log;

import com.rm.interchange.audio.Synth;

import java.util.Arrays;

public final class AudioRoutine extends TaggedNode implements ComposeFunction {
  /**
   * Picks both the body that invokeSuspend runs and the cast that create applies to the target.
   * create keeps kinds 0, 1, 3 and 4 and turns every other kind into 8.
   */
  public final byte kind;
  public final Object target;

  public AudioRoutine(final Object target, final Continuation continuation, final byte kind) {
    super(2, continuation);
    this.kind = kind;
    this.target = target;
  }

  /**
   * Each call builds a fresh copy through create and runs its body at once with the unit result.
   * Kinds 0 to 6 drop what the body returns and yield unit, while kind 7 and the rest pass it
   * through.
   */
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
      // The target is cast back to the type its kind expects, so a target of the wrong type fails
      // here with ClassCastException before any body runs.
      case 0: { return new AudioRoutine((GameSettings) target, continuation, (byte) 0); }
      case 1: { return new AudioRoutine((float[]) target, continuation, (byte) 1); }
      case 3: { return new AudioRoutine((Value) target, continuation, (byte) 3); }
      case 4: { return new AudioRoutine((MenuEvent) target, continuation, (byte) 4); }
      // Kind 2 and any kind not listed come out as kind 8, with the target cast to GridSize.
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
        // Only a loaded engine that is not yet running gets started; otherwise the body leaves all
        // shared state as it is.
        if (InterchangeAudio.loaded && !InterchangeAudio.running) {
          Object outcome;
          // A throw from either selecting the output or starting is caught and wrapped as a
          // failure, so both paths end in one outcome value.
          try {
            final Synth synth = Synth.INSTANCE;
            synth.selectOutput(value);
            outcome = synth.nativeStart(32);
          } catch (Throwable e) {
            outcome = ResultUtils.createFailure(e);
          }
          final Throwable error = ResultUtils.exceptionOf(outcome);
          if (error != null) {
            Log.i("Interchange", "Interchange audio output: " + error.getMessage());
          }
          final Boolean fallback = Boolean.FALSE;
          // A failure counts as not started, so running stays false and a later call can try the
          // start again.
          final boolean started = (Boolean) (outcome instanceof kotlin.Result.Failure ? fallback : outcome);
          // Clearing the cache makes the next gain push send its array even when it equals what an
          // earlier engine received.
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
          // Example: with cached gains {1.0, 0.5} and new gains {1.0, 0.5}, nothing is sent; {1.0,
          // 0.6} or an empty cache sends the array and caches it.
          if (lastGains == null || !Arrays.equals(lastGains, gains)) {
            // A copy is cached so that later writes into the caller's array do not change the
            // value compared against.
            InterchangeAudio.lastGains = Arrays.copyOf(gains, gains.length);
            Synth.INSTANCE.nativeBusGains(gains);
          }
        }
        return UnitValue.INSTANCE;
      }
      case 4: {
        GameUtil2.throwIfFailed(result);
        final PackManager manager = PackManager.INSTANCE;
        // Removes the pack whose key the menu event carries.
        PackManager.removePack(((MenuEvent) target).key);
        return UnitValue.INSTANCE;
      }
      // No one makes another kind yet, so one reaching here is a value ruled out.
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
  }
}
