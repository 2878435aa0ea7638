/*
 * Replays one of two status composables with stored arguments when invoked with a composer. Type 0
 * calls ObserveStatus, and any other type calls renderContentHost.
 */
package unnamed;

public final class RenderAction implements ComposeFunction {
    public final byte type;
    public final RestartableLambda lambda;
    public final int changed;
    public final StatusState content;

    public RenderAction(StatusState content, RestartableLambda lambda, int changed, byte type) {
        // Chooses the branch: 0 for ObserveStatus, and any other value for renderContentHost.
        this.type = type;
        this.content = content;
        this.lambda = lambda;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte type = this.type;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        RestartableLambda lambda = this.lambda;
        StatusState content = this.content;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (type) {
            case 0:
                // Both branches or the low bit into the stored flags before updateChangedFlags;
                // for example, stored 4 becomes 5.
                ComposeUtils2.ObserveStatus(content, lambda, composer, ComposerUtil.updateChangedFlags(changed | 1));
                return unit;
            default:
                ContentHostKt.renderContentHost(content, lambda, composer, ComposerUtil.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
