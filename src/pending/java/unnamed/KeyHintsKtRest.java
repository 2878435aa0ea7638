package unnamed;

/**
 * The members of KeyHintsKt that wait on missing classes: the focus keeping of the key input (ObserveCallback, the focus-changed
 * modifier, PointerInputHandler, the view lifecycle observer) and the consumed-flag modifier
 * (FlagCounter). The board keeps its focus and takes its keys itself (BoardOverlay.boardKeys).
 */
public abstract class KeyHintsKtRest {
    public static final s51 focusableKeyInput(Composer composer, s51 modifier) {
        // getClass() makes a null modifier fail at once with a NullPointerException.
        modifier.getClass();
        // Each object here is built only when the stored value is Composer.EMPTY and reused
        // afterwards, so the Source and the state (which starts false) persist across passes.
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.EMPTY) {
            rememberedValue = new Source();
            composer.updateRememberedValue(rememberedValue);
        }
        Source source = (Source) rememberedValue;
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == Composer.EMPTY) {
            rememberedValue2 = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(rememberedValue2);
        }
        StateHolder state = (StateHolder) rememberedValue2;
        // Read on every pass and handed to observeEffect, so the effect receives the state's
        // current value while its callback stays the one made first.
        Boolean bool = (Boolean) state.getValue();
        Object rememberedValue3 = composer.rememberedValue();
        if (rememberedValue3 == Composer.EMPTY) {
            rememberedValue3 = new ObserveCallback(state, source, null);
            composer.updateRememberedValue(rememberedValue3);
        }
        ComposeUtils2.observeEffect((ComposeFunction) rememberedValue3, composer, bool);
        Object rememberedValue4 = composer.rememberedValue();
        if (rememberedValue4 == Composer.EMPTY) {
            rememberedValue4 = new ActionDispatcher(source, (byte) 7);
            composer.updateRememberedValue(rememberedValue4);
        }
        ComposeUtils2.rememberValue(source, (Command) rememberedValue4, composer);
        ComposeUtils3.ObserveViewLifecycle(0, composer);
        s51 pointerInput = PointerInputUtils.pointerInput(modifier, xk2.a, PointerInputHandler.ZERO);
        Object rememberedValue5 = composer.rememberedValue();
        if (rememberedValue5 == Composer.EMPTY) {
            rememberedValue5 = KeyKindSelector.typeThree;
            composer.updateRememberedValue(rememberedValue5);
        }
        s51 withSource = ChunkEncoder.withSource(CellUtil.flowWithFirst(pointerInput, (Command) rememberedValue5), source);
        Object rememberedValue6 = composer.rememberedValue();
        if (rememberedValue6 == Composer.EMPTY) {
            rememberedValue6 = new StateCallback(state, (byte) 0);
            composer.updateRememberedValue(rememberedValue6);
        }
        s51 withFocusedState = TextFieldKt.withFocusedState(GameUtil.wrapScope(withSource, (Command) rememberedValue6), true, null);
        return withFocusedState;
    }

    /**
     * A one-element array serves as a mutable flag, so both FlagCounter callbacks (variants 0 and
     * 1) read and write the same value. Each callback is rebuilt whenever composer.h reports true
     * for that array.
     */
    public static final s51 withConsumedFlag(Composer composer, s51 modifier) {
        modifier.getClass();
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.EMPTY) {
            rememberedValue = new boolean[]{false};
            composer.updateRememberedValue(rememberedValue);
        }
        boolean[] consumed = (boolean[]) rememberedValue;
        boolean changed = composer.changed(consumed);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == Composer.EMPTY) {
            rememberedValue2 = new FlagCounter(consumed, (byte) 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        Command command = (Command) rememberedValue2;
        ComposeUtils2.rememberValue(xk2.a, command, composer);
        boolean changed2 = composer.changed(consumed);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed2 || rememberedValue3 == Composer.EMPTY) {
            rememberedValue3 = new FlagCounter(consumed, (byte) 1);
            composer.updateRememberedValue(rememberedValue3);
        }
        s51 wrapScope = GameUtil.wrapScope(modifier, (Command) rememberedValue3);
        return wrapScope;
    }
}
