/*
 * Holds the arguments for one Directions.content call and replays them when invoked with a
 * Composer and a number, returning the unit value.
 */
package unnamed;

public final class ComposableLambda4 extends LambdaBase implements ComposeFunction {

  public final StateSource state;
  public final Channel channel;
  public final HostContext transitionSpec;
  public final OptionsHolder colors;
  public final ConfigHolder shapes;
  public final ComposeFunction childContent;
  public final int changed;

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Number) p2).intValue();
    // Only the stored changed mask, ORed with 1, feeds updateChangedFlags; the number passed as
    // the second argument does not affect the flags.
    int flags = ComposerUtils.updateChangedFlags(changed | 1);
    Directions.content(state, channel, transitionSpec, colors, shapes, childContent, composer, flags);
    return UnitValue.INSTANCE;
  }

  public ComposableLambda4(StateSource state, Channel channel, HostContext transitionSpec, OptionsHolder colors, ConfigHolder shapes, ComposeFunction childContent, int changed) {
    // Passes 2 to LambdaBase, the number of arguments invoke takes.
    super(2);
    this.state = state;
    this.channel = channel;
    this.transitionSpec = transitionSpec;
    this.colors = colors;
    this.shapes = shapes;
    this.childContent = childContent;
    this.changed = changed;
  }

}
