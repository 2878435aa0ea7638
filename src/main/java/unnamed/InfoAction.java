package unnamed;

/**
 * Starts the game from its mission briefing (Screen.Mission, shown while a new game waits
 * paused): the worker runs again and the briefing closes. The same as the briefing's effect when
 * the game has no mission text (SuspendLambdaTask kind 1), on the player's press.
 */
public final class InfoAction implements aa0 {
    public final FrameSyncer game;
    public final ly0 screenState;
    public final byte kind;

    public InfoAction(FrameSyncer game, ly0 screenState, byte kind) {
        this.game = game;
        this.screenState = screenState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.game.paused = false;
        this.screenState.setValue(null);
        return Unit.INSTANCE;
    }
}
