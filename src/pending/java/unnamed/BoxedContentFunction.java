/*
 * A composable body that captures a dropdown menu's arguments. On each call it either skips its
 * group or forwards them with the composer to FocusHelper.AnimatedDropDownMenu, returning
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class BoxedContentFunction implements BinaryOperation {
  public final Modifier contentSlot;
  public final MenuState modifierChain;
  public final StateHolder onValueChange;
  public final InteractionSourceRef interactionSource;
  public final MenuColors colors;
  public final long durationMillis;
  public final float elevation;
  public final RestartableLambda shape;

  public BoxedContentFunction(Modifier slot, MenuState chain, StateHolder onValueChange, InteractionSourceRef interactionSource, MenuColors colors, long durationMillis, float elevation, RestartableLambda shape) {
    this.contentSlot = slot;
    this.modifierChain = chain;
    this.onValueChange = onValueChange;
    this.interactionSource = interactionSource;
    this.colors = colors;
    this.durationMillis = durationMillis;
    this.elevation = elevation;
    this.shape = shape;
  }

  @Override
  public final Object invoke(Object composerArg, Object flag) {
	  final Composer composer = (Composer)composerArg;
	  int bitflags = ((Number)flag).intValue();
	  // Bit 0 of the flags and whether the low two bits differ from 2 go to shouldExecute; flags 2
	  // give (0, false) and flags 3 give (1, true).
	  if (!composer.shouldExecute(bitflags & 1, (bitflags & 3) != 2)) {
		composer.skipToGroupEnd();
	  } else {
		// The captured fields are passed in constructor order, followed by the composer and a
		// fixed 384.
		FocusHelper.AnimatedDropDownMenu(this.contentSlot, this.modifierChain, this.onValueChange, this.interactionSource, this.colors, this.durationMillis, this.elevation, this.shape, composer, 384);
	  }

	  return UnitValue.INSTANCE;
  }
}
