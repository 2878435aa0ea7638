/*
 * Composable lambda that captures six values. When invoked with a Composer, it forwards all six to
 * DirectionTables.applyTo with flags derived from the fixed value 200065, then returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class ContentBlockRunner extends LambdaBase implements ComposeFunction {
   public final boolean flag;
   public final Modifier modifier;
   public final OptionsHolder options;
   public final ConfigHolder config;
   public final String text;
   public final RestartableLambda content;

   public ContentBlockRunner(boolean flag, Modifier modifier, OptionsHolder options, ConfigHolder config, String text, RestartableLambda content, int changed) {
      super(2);
      this.flag = flag;
      this.modifier = modifier;
      this.options = options;
      this.config = config;
      this.text = text;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = 200065;
      // The flags passed on come from this fixed value, not from the changedArg argument or the
      // constructor's changed parameter.
      int updatedFlags = ComposerUtil.updateChangedFlags(flags);
      DirectionTables.applyTo(this.flag, this.modifier, this.options, this.config, this.text, this.content, composer, updatedFlags);
      return UnitValue.INSTANCE;
   }
}
