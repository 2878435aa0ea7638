/*
 * Composable lambda with three layouts chosen by kind, each wiring the first callback to the first
 * text and the second callback to the second. Kind 0 draws two text buttons, a title and a
 * summary. Kind 1 wraps a remembered kind 0 instance in a scaffold. Any other kind emits a box
 * node by hand and draws subtitle and fallback texts inside it. Every variant skips its group when
 * shouldExecute says so.
 */
package unnamed;

public final class ThemeContent implements Callback2 {
   public final ContentSlot3 first;
   public final ContentSlot3 second;
   public final byte kind;


   public ThemeContent(ContentSlot3 first, ContentSlot3 second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }



   public Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Composer composer;
      int changed;
      switch(kind) {
         case 0:    composer = (Composer)composerArg;
            changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               UiComponents.renderTextButton(
                  ComposerUtil.<String>resolveString(
                     (TextResource) StringKeys.TITLE.getValue(), composer
                  ),
                  false,
                  false,
                  this.first,
                  composer,
                  0,
                  6
               );
               String summary = ComposerUtil.<String>resolveString(
                  (TextResource) CountLabels.SUMMARY.getValue(), composer
               );
               // The summary button differs from the title button in its third flag, which is true
               // here, and in its two trailing int arguments.
               UiComponents.renderTextButton(summary, false, true, this.second, composer, 384, 2);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         case 1: composer = (Composer)composerArg;
            changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               UiComponents.renderScaffold(
                  ComposableLambdas.rememberComposableLambda(-1332276845, new ThemeContent(this.first, this.second, (byte) 0), composer), composer, 6
               );
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         default:     composer = (Composer)composerArg;
            changed = (Integer) changedArg;
            if ((!composer.shouldExecute(changed & 1, (changed & 3) != 2))) {
               composer.skipToGroupEnd();
               return unit;
            }

            // The policy and the modifier are obtained before startReusableNode, so the setters
            // below can use them.
            BoxPolicy policy = ThemeUtils.rememberBox(
               new SurfaceShape(
                  8.0F, true, new Check((byte) 2)
               ),
               NodeOps.DEFAULT_STYLE,
               composer,
               6
            );
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            UiModifier modifier = Launcher.rememberModifier(composer, ModifierCompanion.INSTANCE);
            ThemeHolder.THEME.getClass();
            // A node is created only while the composer is inserting; otherwise useNode reuses the
            // existing one.
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(ScopeFunction.FACTORY);
            } else {
               composer.useNode();
            }

            // The setters run in a fixed order: policy, composition locals, compound key hash, the
            // init request, then the modifier. The texts are emitted after them, inside the node.
            ComposableUtilsKt.updateValue(NodeOps.SET_MODIFIER, composer, policy);
            ComposableUtilsKt.updateValue(NodeOps.SET_COMPOSITION, composer, locals);
            Integer hash = keyHash;
            ComposableUtilsKt.updateValue(NodeOps.SET_HASH, composer, hash);
            ComposableUtilsKt.submitRequest(composer, NodeOps.INIT_BLOCK);
            ComposableUtilsKt.updateValue(NodeOps.SET_LOCAL, composer, modifier);

            DurationFormatKt.renderText(
               ComposerUtil.<String>resolveString(
                  (TextResource)StringKeys.SUBTITLE.getValue(), composer
               ),
               false,
               false,
               this.first,
               composer,
               0,
               6
            );
            DurationFormatKt.renderText(
               ComposerUtil.<String>resolveString(
                  (TextResource)IconResources.FALLBACK.getValue(), composer
               ),
               false,
               false,
               this.second,
               composer,
               0,
               6
            );
            // Closes the node opened by startReusableNode, so both texts above end up as its
            // children.
            composer.end(true);
            return unit;
      }
   }
}
