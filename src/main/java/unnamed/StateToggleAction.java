package unnamed;

/**
 * Action that, when {@code requiresConfirm} is set, first only marks {@code confirmed};
 * otherwise it sends an {@link AttackAction} and then runs {@code onDone}.
 */
public final class StateToggleAction implements ContentSlot3 {

    public final boolean requiresConfirm;
    public final Command onAction;
    public final int index;
    public final StreamState stream;
    public final ContentSlot3 onDone;
    public final StateHolder confirmed;

    public StateToggleAction(
            boolean requiresConfirm, Command onAction, int index,
            StreamState stream, ContentSlot3 onDone, StateHolder confirmed
    ) {
        this.requiresConfirm = requiresConfirm; this.onAction = onAction; this.index = index;
        this.stream = stream; this.onDone = onDone; this.confirmed = confirmed;
    }

    @Override
    public Object invoke() {
        StateHolder gate = confirmed;
        // With requiresConfirm, the first call only sets confirmed to true. Nothing here resets
        // it, so every later call sends the action and then runs onDone, in that order.
        if (requiresConfirm && !((Boolean)gate.getValue())) {
            gate.setValue(Boolean.TRUE);
        } else {
            onAction.invoke(new AttackAction(index, stream.channelIndex));
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
