package unnamed;

/**
 * Dismisses the board's pending action: no panel kind is chosen any more and the overlay it opened
 * closes (the pair ResetStateAction's call site 8 clears).
 */
public final class DismissHandler implements aa0 {
    public final ly0 panelKind;
    public final ly0 screenState;
    public final byte kind;

    public DismissHandler(ly0 panelKind, ly0 screenState, byte kind) {
        this.panelKind = panelKind;
        this.screenState = screenState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.panelKind.setValue(null);
        this.screenState.setValue(null);
        return Unit.INSTANCE;
    }
}
