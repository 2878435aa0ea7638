/*
 * Stores a fixed set of drawing arguments and, when invoked with a composer and a changed value,
 * forwards them to one of three drawing functions. The mode byte given at construction decides the
 * target, and it never changes after that. The changed value is only type-checked, and the flags
 * passed on come from a constant rather than from the caller. Each call returns Unit.
 */
package unnamed;

public final class RenderLambda implements ComposeFunction {
   public final byte mode;
   public final FrameResult modifier;
   public final Callbacks style;
   public final int width;
   public final int height;
   public final long time;
   public final Command first;
   public final Command second;
   public final Command third;
   public final boolean flag;
   public final Command fourth;
   public final ContentSlot3 fifth;
   public final s51 scope;

   /**
    * Holds all the arguments for a deferred draw call. mode picks which function receives them.
    */
   public RenderLambda(FrameResult modifier, Callbacks style, int width, int height, long time, Command first, Command second, Command third, boolean flag, Command fourth, ContentSlot3 fifth, s51 scope, int defaults, byte mode) {
      this.mode = mode;
      this.modifier = modifier;
      this.style = style;
      this.width = width;
      this.height = height;
      this.time = time;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flag = flag;
      this.fourth = fourth;
      this.fifth = fifth;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Composer composer;
      int adjusted;
      // Mode 0 selects drawPrimary and mode 1 selects drawSecondary. Any other value selects
      // routeSelector.
      switch (mode) {
         case 0:
            composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // All three paths pass the same fixed flags. The changed argument must be an Integer,
            // and a null one throws NullPointerException.
            adjusted = ComposerUtil.adjustFlags(12582913);
            // The twelve stored values go in field order, followed by the composer and the
            // adjusted flags. The other two branches pass this same list, so only the receiving
            // function differs between modes, and any change to the argument order must be made in
            // all three calls.
            GameUtil.drawPrimary(this.modifier, this.style, this.width, this.height, this.time, this.first, this.second, this.third, this.flag, this.fourth, this.fifth, this.scope, composer, adjusted);
            break;
         case 1:
            composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            adjusted = ComposerUtil.adjustFlags(12582913);
            GameUtil.drawSecondary(this.modifier, this.style, this.width, this.height, this.time, this.first, this.second, this.third, this.flag, this.fourth, this.fifth, this.scope, composer, adjusted);
            break;
         default:
            composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            adjusted = ComposerUtil.adjustFlags(12582913);
            TextFieldUtils.routeSelector(this.modifier, this.style, this.width, this.height, this.time, this.first, this.second, this.third, this.flag, this.fourth, this.fifth, this.scope, composer, adjusted);
      }

      // Unit is returned on every path, so callers get no value back from the drawing itself.
      return unit;
   }
}
