package unnamed;

/**
 * The pick the scenario editor's goal form waits for (a PanelKind: the goal's town, second town or
 * place), made on the board: what the player picked is kept with the kind it was picked for, where
 * the goal form reads it when it shows again; the pending pick ends and the goals screen
 * (Screen.Goals, which holds the form in the editor) opens again.
 */
public final class KindSelectHandler implements la0 {
    public final PanelKind kind;
    public final ly0 gameState;
    public final ly0 pickedState;
    public final ly0 panelKind;
    public final ly0 screenState;
    public final byte id;

    public KindSelectHandler(PanelKind kind, ly0 gameState, ly0 pickedState, ly0 panelKind, ly0 screenState, byte id) {
        this.kind = kind;
        this.gameState = gameState;
        this.pickedState = pickedState;
        this.panelKind = panelKind;
        this.screenState = screenState;
        this.id = id;
    }

    @Override
    public final Object invoke(Object picked) {
        // A pick made after the game ended has no form left to go to.
        if (this.gameState.getValue() != null) {
            this.pickedState.setValue(new Pair2(this.kind, picked));
            this.screenState.setValue(Screen.Goals);
        }
        this.panelKind.setValue(null);
        return Unit.INSTANCE;
    }
}
