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
      // Kind 11 (made only by ScreenContentLambdaRest) and the pointer-input default (made only by
      // CityUiSectionsRest, as kind 20) wait in SwitchingLambdaRest for their classes.
      default:
        throw new IllegalStateException("SwitchingLambda kind " + kind + " waits in SwitchingLambdaRest");
    }
  }
}
