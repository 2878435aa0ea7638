/*
 * Zero-argument action whose behavior is picked by a byte tag: tag 0 sets a held state to false,
 * and any other tag tests a visibility source's phases.
 */
package unnamed;

public final class ExitStateAction extends LambdaBase implements ContentSlot3 {
    public final byte $leading;
    public final Object $trailing;

    public ExitStateAction(Object obj, byte b) {
        super(0);
        this.$leading = b;
        this.$trailing = obj;
    }

    @Override // unnamed.ContentSlot3
    public final Object invoke() {
        // The single stored object is cast to a different type for each tag, so it must match the
        // tag given to the constructor or a ClassCastException is thrown.
        Object obj = this.$trailing;
        switch (this.$leading) {
            case 0:
                ((StateHolder) obj).setValue(Boolean.FALSE);
                return xk2.a;
            default:
                {
                    // True only when both the current and the target state are PostExit.
                    StateSource source = (StateSource) obj;
                    Object state = source.getState();
                    VisibilityPhase postExit = VisibilityPhase.PostExit;
                    return state == postExit && source.targetState.getValue() == postExit;
                }
        }
    }
}
