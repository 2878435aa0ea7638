package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs one of seventeen composable or helper bodies, chosen by kind, over the two values captured
 * at construction. Kinds 0 to 16 have their own case; any other kind, negative bytes included,
 * takes the pointer-input body under default.
 */
public final class SwitchingLambda implements ContentFn3 {
  public final byte kind;
  public final Object firstCapture;
  public final Object secondCapture;

  public SwitchingLambda(Object firstCapture, Object secondCapture, byte kind) {
    this.kind = kind;
    this.firstCapture = firstCapture;
    this.secondCapture = secondCapture;
  }

  @Override
  public final Object invoke(Object t0, Object t1, Object t2) {
    // Each kind selects the body of one captured lambda.
    // Kinds 0 to 5, 7 to 10 and 12 to 16 wait in SwitchingLambdaRest for their classes (nothing creates them yet).
    switch(kind) {
      case 6: {
        final var items = (String) firstCapture;
        final var keyIntState = (StateHolder) secondCapture;
        final int first = (Integer) t1;
        final int second = (Integer) t2;
        // "%1" is replaced before "%2", so a "%2" produced by the first replacement is replaced as
        // well. Both numbers go through formatTenths. t0 is unused.
        keyIntState.setValue(StringExt.replaceAllText(
                StringExt.replaceAllText(items, "%1", ChatPanelsKt.formatTenths(first)),
                "%2", ChatPanelsKt.formatTenths(second)));
        return UnitResult.INSTANCE;
      }
      case 11: {
        final var squares = (WorldMap) firstCapture;
        final var keyed = (Keyed) secondCapture;
        final var $this$SteeringSquare = (ModifierChain) t0;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        var $dirty = $changed;
        if ((6 & $changed) == 0) {
          $dirty = $changed | ($composer.changed($this$SteeringSquare) ? 4 : 2);
        }
        if (!$composer.shouldExecute(1 & $dirty, (0x13 & $dirty) != 18)) {
          $composer.skipToGroupEnd();
        } else {
          // keyed.index must be a valid position in squares.sourceData.items, or get throws.
          final var keyedMap = (Sheet) squares.sourceData.items.get(keyed.index);
          Renderer.ItemList(keyedMap, $this$SteeringSquare, $composer, ($dirty << 3) & 112);
        }
        return UnitResult.INSTANCE;
      }
      default: {
        final var cachedScope = (RefHolder) firstCapture;
        final var inputPipeline = (SharedFlowHolder) secondCapture;
        final var $composer = (Composer) t1;
        $composer.startReplaceableGroup(-102778667);
        var scopeSlot = $composer.rememberedValue();
        if (scopeSlot == Composer.EMPTY) {
          scopeSlot = Effects.rememberScope($composer);
          $composer.updateRememberedValue(scopeSlot);
        }
        final var ownedContext = (CoroutineScope) scopeSlot;
        var holder = $composer.rememberedValue();
        // The pending tap starts as a null mutable state created on the first composition. The
        // same state object goes to both the disposer and the gesture handler.
        if (holder == Composer.EMPTY) {
          holder = States.mutable(null);
          $composer.updateRememberedValue(holder);
        }
        final var pendingTap = (StateHolder) holder;
        final var latestScope = States.rememberUpdated(cachedScope, $composer);
        final var pipelineChanged = $composer.changed(inputPipeline);
        var disposer = $composer.rememberedValue();
        // The disposable action is rebuilt only when inputPipeline changes, so Effects.disposable
        // sees a new command whenever the pipeline does.
        if (pipelineChanged || disposer == Composer.EMPTY) {
          disposer = new DisposableAction(pendingTap, inputPipeline, (byte) 11);
          $composer.updateRememberedValue(disposer);
        }
        Effects.disposable(inputPipeline, (Command) disposer, $composer);
        // The non-short-circuit | makes all three changed() calls run on every pass. Each call
        // reads the composer's slot state, so || would skip calls on some passes and shift the
        // later remembered values out of order.
        final var handlerChanged = $composer.changedInstance(ownedContext) | $composer.changed(inputPipeline)
                | $composer.changed(latestScope);
        var handler = $composer.rememberedValue();
        if (handlerChanged || handler == Composer.EMPTY) {
          handler = new GestureHandler(ownedContext, pendingTap, inputPipeline, latestScope);
          $composer.updateRememberedValue(handler);
        }
        final var result = PointerInputs.attach(EmptyModifierChain.INSTANCE, inputPipeline,
                (PointerInputEventHandler) handler);
        $composer.end(false);
        return result;
      }
    }
  }
}
