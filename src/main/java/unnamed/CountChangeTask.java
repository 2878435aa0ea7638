package unnamed;

/**
 * Keeps the running game's save interval on the settings' autosave choice: an effect keyed on the
 * game and that choice sets the interval again as startPlayback does, so a changed setting takes
 * hold in the game already running (none in the editor or for a scenario played from it). A game
 * joined on another host keeps saving nothing, as JoinRootHandler started it.
 */
public final class CountChangeTask implements ComposeFunction {
    public final ListViewModel settings;
    public final ly0 gameState;
    public final ly0 editorState;
    public final ly0 bytesState;
    public final Object continuation;
    public final byte kind;

    public CountChangeTask(ListViewModel settings, ly0 gameState, ly0 editorState, ly0 bytesState, Object continuation, byte kind) {
        this.settings = settings;
        this.gameState = gameState;
        this.editorState = editorState;
        this.bytesState = bytesState;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FrameSyncer game = (FrameSyncer) this.gameState.getValue();
        if (game != null && game.connection == null) {
            game.setInterval(BoardOverlay.saveInterval(this.settings, (Boolean) this.editorState.getValue(),
                    (byte[]) this.bytesState.getValue()));
        }
        return Unit.INSTANCE;
    }
}
