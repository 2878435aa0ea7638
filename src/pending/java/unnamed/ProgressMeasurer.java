/*
 * Turns a ProgressState and a boxed float into a float by delegating to UiUtils.progressAt with
 * the stored stops; mode only picks the flag passed along.
 */
package unnamed;

public final class ProgressMeasurer implements BinaryOperation {
  public final byte mode;

  public final FloatPairShifter[] stops;

  public ProgressMeasurer(FloatPairShifter[] stops, byte mode) {
    this.mode = mode;
    this.stops = stops;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    ProgressState steps = (ProgressState) p1;
    // A null p2 throws NullPointerException when unboxed.
    float progress = (Float) p2;
    float result;
    // Mode 0 passes false to progressAt; every other mode value passes true.
    switch (this.mode) {
      case 0 -> {
        result = UiUtils.progressAt(steps, false, stops, progress);
      }
      default -> {
        result = UiUtils.progressAt(steps, true, stops, progress);
      }
    }
    return result;
  }
}
