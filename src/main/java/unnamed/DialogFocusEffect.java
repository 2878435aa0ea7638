package unnamed;

/**
 * The effect DialogOverlay launches once it is shown (kind 8): it moves focus to the panel its
 * requester is attached to, so the panel gets the keys while it is open. completion is the
 * continuation slot of the lowered suspend block; the block finishes without suspending.
 */
public final class DialogFocusEffect implements ComposeFunction {
    public final FocusRequester requester;
    public final Continuation completion;
    public final byte kind;

    public DialogFocusEffect(FocusRequester requester, Continuation completion, byte kind) {
        this.requester = requester;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FocusRequester.requestFocus(this.requester);
        return Unit.INSTANCE;
    }
}
