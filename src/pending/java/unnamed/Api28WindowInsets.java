/*
 * Adds display-cutout support on top of WindowInsetsImpl by calling the Android WindowInsets it
 * wraps. Equality covers the wrapped insets, cutoutCache and stableInsets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class Api28WindowInsets extends WindowInsetsImpl {
  public Api28WindowInsets(WindowInsetsHolder caller, WindowInsets src) {
    super(caller, src);
  }

  @Override
  public WindowInsetsHolder consumeDisplayCutout() {
    return WindowInsetsHolder.create(insets.consumeDisplayCutout(), null);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Api28WindowInsets)) return false;
    final BaseWindowInsets n = (Api28WindowInsets) o;
    return Objects.equals(insets, n.insets) && Objects.equals(cutoutCache, n.cutoutCache) && stableInsetsEqual(stableInsets, n.stableInsets);
  }

  @Override
  public DisplayCutoutCompat getDisplayCutout() {
    final DisplayCutout displayCutout = insets.getDisplayCutout();
    return displayCutout == null ? null : new DisplayCutoutCompat(displayCutout);
  }

  /**
   * Hashes only the wrapped insets; objects that are equal under equals share those insets, so the
   * hash stays consistent with equals.
   */
  @Override
  public int hashCode() {
    return insets.hashCode();
  }
}
