/*
 * Stores the arguments of one showInputForm call and replays that call with them when invoke is
 * given a composer, then returns Unit.
 */
package unnamed;

/** Replays a showInputForm call (kind 4, the only one made) with its arguments. */
public final class FormRestartLambda implements ComposeFunction {
    public final boolean isAlliance;
    public final Command onSend;
    public final int changed;
    public final byte kind;

    public FormRestartLambda(boolean isAlliance, Command onSend, int changed, byte kind) {
        this.isAlliance = isAlliance;
        this.onSend = onSend;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The second argument is ignored. The saved changed flags are reused with bit 0 set and
        // passed through updateChangedFlags.
        ChatPanelsKt.showInputForm(this.isAlliance, this.onSend, (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
