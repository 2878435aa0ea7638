/*
 * Composable lambda with three variants chosen by kind. Kinds 0 and 1 both render the settings
 * page from the current state value and the controller. Any other kind, including the 2 set by the
 * two-argument constructor, renders a full-size BoardRules view whose content is a remembered
 * SwitchingLambda over the same state and controller. Each variant runs its body only when
 * shouldExecute allows and otherwise skips the group.
 */
package unnamed;

public final class IconContent2 implements Callback2 {
   public final byte kind;
   public final MutableValueHolder state;
   public final ControllerHolder controller;


   public IconContent2(MutableValueHolder state, ControllerHolder controller) {
      this.kind = 2;
      this.state = state;
      this.controller = controller;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      ControllerHolder controller;
      switch(this.kind) {
         case 0:
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // The second flag is false only when the two low bits of changed are exactly 2.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               controller = this.controller;
               UiScreensKt.settingsPage((SettingsPage)this.state.getValue(), controller, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return xk2.a;
         case 1:
            composer = (Composer)composerArg;
            changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               controller = this.controller;
               UiScreensKt.settingsPage((SettingsPage)this.state.getValue(), controller, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return xk2.a;
         default:
            Composer defaultComposer = (Composer)composerArg;
            int defaultChanged = (Integer) changedArg;
            if (defaultComposer.shouldExecute(defaultChanged & 1, (defaultChanged & 3) != 2)) {
               BoardRules.render(
                  SizeModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1.0F),
                  null,
                  ComposableLambdas.rememberComposableLambda(-1377601766, new SwitchingLambda(this.state, this.controller, (byte) 13), defaultComposer),
                  defaultComposer,
                  3078,
                  6
               );
            } else {
               defaultComposer.skipToGroupEnd();
            }

            return xk2.a;
      }
   }

   /**
    * Sets the same fields as the other constructor, but takes controller, state and kind in that
    * order, with a kind the caller chooses.
    */
   public IconContent2(ControllerHolder controller, MutableValueHolder state, byte kind) {
      this.kind = kind;
      this.controller = controller;
      this.state = state;
   }
}
