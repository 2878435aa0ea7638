/*
 * Maps a visibility phase to a scale factor taken from the enter or exit spec.
 */
package unnamed;

public final class ScaleFactorProvider extends LambdaBase implements ComposableLambda0 {
  public final ExitSpec contentState;
  public final EnterSpec layerState;
  public final ScaleFallback fallbackSpec;

  public ScaleFactorProvider(EnterSpec layerState, ExitSpec contentState, ScaleFallback fallbackSpec) {
    super(1);
    this.layerState = layerState;
    this.contentState = contentState;
    this.fallbackSpec = fallbackSpec;
  }

  @Override
  public final Object invoke(Object obj) {
    ScaleSpec spec;
    // Ordinal 0 uses the enter scale or 1.0, and ordinal 1 always gives 1.0. Ordinal 2 uses the
    // exit scale or fallbackSpec.value. Other ordinals go to throwNotImplemented, and null is
    // returned only if that call returns.
    switch (((VisibilityPhase) obj).ordinal()) {
      case 0:
        spec = this.layerState.data.scale;
        return Float.valueOf(spec == null ? 1.0F : spec.value);
      case 1:
        return Float.valueOf(1.0F);
      case 2:
        spec = this.contentState.data.scale;
        return Float.valueOf(spec == null ? this.fallbackSpec.value : spec.value);
      default:
        PieceFunction.throwNotImplemented();
        return null;
    }
  }
}
