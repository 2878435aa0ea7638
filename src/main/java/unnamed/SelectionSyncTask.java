package unnamed;

/**
 * Marks the chat as seen (an effect keyed on the overlay shown and the chat marker): while the
 * players' chat (Screen.Host) is open, its current marker is the one last seen, so the board's chat
 * button shows no new line.
 */
public final class SelectionSyncTask implements ComposeFunction {
    public final ly0 screenState;
    public final ly0 markerState;
    public final ly0 seenState;
    public final Object continuation;
    public final byte kind;

    public SelectionSyncTask(ly0 screenState, ly0 markerState, ly0 seenState, Object continuation, byte kind) {
        this.screenState = screenState;
        this.markerState = markerState;
        this.seenState = seenState;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (this.screenState.getValue() == Screen.Host) {
            this.seenState.setValue(this.markerState.getValue());
        }
        return Unit.INSTANCE;
    }
}
