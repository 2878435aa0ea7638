/*
 * Composable body whose behavior is chosen by kind: kind 0 wraps a scaffold around a remembered
 * kind-1 copy of itself, and any other kind shows an action button backed by a remembered
 * ApplyAction. Both branches take a Composer and an Integer of change flags and return
 * UnitValue.INSTANCE.
 */
package unnamed;

import java.util.Arrays;

public final class ComposableLambda implements ComposeFunction {
    public final ContentSlot3 callback;
    public final Command content;
    public final byte kind;
    public final StreamState model;
    public final StateHolder stateHolder;

    public ComposableLambda(StreamState streamState, Command command, StateHolder stateHolder, ContentSlot3 contentSlot3, byte b) {
        this.kind = b;
        this.model = streamState;
        this.content = command;
        this.stateHolder = stateHolder;
        this.callback = contentSlot3;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The second check is false only when the low two flag bits equal 2: changed 6
                // gives 6 & 3 = 2, while changed 7 gives 3.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    StreamState model = this.model;
                    Command command = this.content;
                    StateHolder stateHolder = this.stateHolder;
                    ContentSlot3 callback = this.callback;
                    // The inner lambda gets the same four captured values, so both levels act on
                    // one model and one state holder.
                    UiComponents.renderScaffold(ComposableLambdas.rememberComposableLambda(498723170, new ComposableLambda(model, command, stateHolder, callback, (byte) 1), composer), composer, 6);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    String label = ComposerUtil.stringResource((StringResourceEntry) Strings.actionLabel.getValue(), composer2);
                    // The button is marked modified when the encoded current state no longer
                    // equals the model's buffer element by element.
                    boolean modified = !Arrays.equals(ColorUtils.encode((int[]) this.stateHolder.getValue()), this.model.buffer);
                    // Non-short-circuit | makes every change check run on each pass instead of
                    // stopping at the first true one.
                    boolean inputsChanged = composer2.changedInstance(this.content) | composer2.changed(this.model) | composer2.changedInstance(this.stateHolder);
                    boolean anyChanged = composer2.changedInstance(this.callback) | inputsChanged;
                    Object remembered = composer2.rememberedValue();
                    // The ApplyAction is rebuilt when any captured input changed or nothing is
                    // remembered yet; otherwise the stored one is reused.
                    if (anyChanged || remembered == Composer.EMPTY) {
                        ApplyAction applyAction = new ApplyAction(this.content, this.model, this.callback, this.stateHolder, (byte) 4);
                        composer2.updateRememberedValue(applyAction);
                        remembered = applyAction;
                    }
                    DurationFormatKt.ActionButton(label, modified, true, (ContentSlot3) remembered, composer2, 384, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
        return unit;
    }
}
