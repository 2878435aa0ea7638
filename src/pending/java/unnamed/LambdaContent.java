/*
 * Holds two composable bodies chosen by switchIndex, with the four Object fields carrying whatever
 * the chosen constructor captured. Form 0 reads a label through state and then renders a menu item
 * for the receiver or skips the group. Form 1 returns a UiModifier: under focus, an enabled
 * controller, a collapsed selection and a color, it launches an effect on the handle's text and
 * attaches a remembered GestureLambda; otherwise it returns Identity.INSTANCE.
 */
package unnamed;

public final class LambdaContent implements ThreeArgFunction {
    /**
     * 0 from the first constructor, 1 from the second; the default branch serves any value other
     * than 0.
     */
    public final byte switchIndex;
    public final Object state;
    public final Object holder;
    public final Object source;
    public final Object callback;

    public LambdaContent(ComposeFunction binaryOperation, MenuScope menuScope, ThreeArgFunction threeArgFunction, ContentSlot3 valueProvider) {
        this.switchIndex = 0;
        this.state = binaryOperation;
        this.holder = menuScope;
        this.source = threeArgFunction;
        this.callback = valueProvider;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.switchIndex) {
            case 0:
                ComposeFunction binaryOperation = (ComposeFunction) this.state;
                MenuScope scope = (MenuScope) this.holder;
                ThreeArgFunction content = (ThreeArgFunction) this.source;
                ContentSlot3 action = (ContentSlot3) this.callback;
                ItemReceiver receiver = (ItemReceiver) arg1;
                Composer composer = (Composer) arg2;
                int flag = (Integer) arg3;
                // Low bits of the flags record whether the receiver changed since the last composition.
                if ((flag & 6) == 0) {
                    // Filled in only when neither bit 1 nor bit 2 is set: flag 0 becomes 4 if the
                    // receiver changed, otherwise 2.
                    flag |= composer.changed(receiver) ? 4 : 2;
                }
                // The second argument is false only when bits 1 and 4 are set and bit 0 is clear,
                // as with flag 18 (18 & 19 = 18); flag 4 gives 0, so it is true.
                if (composer.shouldExecute(flag & 1, (flag & 19) != 18)) {
                    String s = (String) binaryOperation.invoke(composer, 0);
                    // A blank label is reported through Checks.argumentError before rendering.
                    if (TextChecks.isBlank(s)) {
                        Checks.argumentError("Label must not be blank");
                    }
                    scope.getClass();
                    // Shifting by 9 moves flag bits 1 to 3 into bits 10 to 12, the bits of mask
                    // 7168, so flag 4 passes 2048 to render.
                    Closeables.menuItem.render(s, Boolean.TRUE, receiver, content, action, composer, (flag << 9) & 7168);
                } else {
                    composer.skipToGroupEnd();
                }
                return xk2.a;
            default:
                ColorValue color = (ColorValue) this.state;
                TextController textController = (TextController) this.holder;
                Handle handle = (Handle) this.source;
                long selection = handle.selection;
                TextActions actions = (TextActions) this.callback;
                UiModifier modifier = (UiModifier) arg1;
                Composer composer1 = (Composer) arg2;
                ((Integer) arg3).getClass();
                // Paired with the end at the bottom; each inner branch starts and ends its own
                // group so both paths leave the same nesting.
                composer1.startReplaceGroup(-84507373);
                boolean flagValue = (Boolean) composer1.consume(LocalKeys.flagLocal);
                boolean flagChanged = composer1.changed(flagValue);
                Object obj = composer1.rememberedValue();
                EmptyMarker empty = ComposerDefaults.DEFAULT_SPEC;
                // The ToggleState is rebuilt only when the consumed flag changed or the slot still
                // holds the DEFAULT_SPEC marker; otherwise the remembered instance is reused.
                if (flagChanged || (obj == empty)) {
                    obj = new ToggleState(flagValue);
                    composer1.updateRememberedValue(obj);
                }
                ToggleState toggleState = (ToggleState) obj;
                boolean hasColor = color.value != 16L;
                UiModifier result;
                // Focus is checked first and && short-circuits, so the controller, selection and
                // color checks run only while focused; a color value of 16 blocks the handler.
                if (((FocusState) (LocalValue) composer1.consume(LocalKeys.focusLocal)).isFocused() && textController.isEnabled() && PackedRange.isCollapsed(selection) && hasColor) {
                    composer1.startReplaceGroup(-707487962);
                    Cell text = handle.text;
                    PackedRange range = new PackedRange(selection);
                    boolean toggleChanged = composer1.changedInstance(toggleState);
                    Object obj1 = composer1.rememberedValue();
                    if (toggleChanged || (obj1 == empty)) {
                        obj1 = new StepContinuation(toggleState, null, ((byte) 5));
                        composer1.updateRememberedValue(obj1);
                    }
                    Effects.launch(text, range, ((ComposeFunction) obj1), composer1);
                    // Non-short-circuit | makes every changed and changedInstance call run, even
                    // after an earlier one reports a change.
                    boolean anyChanged = composer1.changedInstance(toggleState) | composer1.changedInstance(actions) | composer1.changed(handle) | composer1.changedInstance(textController) | composer1.changed(color);
                    Object obj2 = composer1.rememberedValue();
                    if (anyChanged || (obj2 == empty)) {
                        GestureLambda lambda = new GestureLambda(toggleState, actions, handle, textController, color);
                        composer1.updateRememberedValue(lambda);
                        obj2 = lambda;
                    }
                    result = ListUtils.withHandler(modifier, ((Command) obj2));
                    composer1.end(false);
                } else {
                    composer1.startReplaceGroup(-705473241);
                    composer1.end(false);
                    result = Identity.INSTANCE;
                }
                composer1.end(false);
                return result;
        }
    }

    public LambdaContent(ColorValue color, TextController textController, Handle handle, TextActions actions) {
        this.switchIndex = 1;
        this.state = color;
        this.holder = textController;
        this.source = handle;
        this.callback = actions;
    }
}
