package unnamed;

/**
 * The game menu's save: the running game is saved as the save screen (InfoCallback) saves it, under
 * the name that screen offers first, the world's title made a file name, or, for an untitled world,
 * the player's company's name (my choice where the screen falls back to its default text); then the
 * saved games are read again and the menu shows the game as saved.
 */
public final class RefreshAction implements aa0 {
    public final ly0 gameState;
    public final aw scope;
    public final ly0 entriesState;
    public final ly0 savedState;

    public RefreshAction(ly0 gameState, aw scope, ly0 entriesState, ly0 savedState) {
        this.gameState = gameState;
        this.scope = scope;
        this.entriesState = entriesState;
        this.savedState = savedState;
    }

    @Override
    public final Object invoke() {
        FrameSyncer game = (FrameSyncer) this.gameState.getValue();
        if (game != null) {
            game.submit(new SaveJob(this, game.index));
        }
        return Unit.INSTANCE;
    }

    /** The save itself, on the worker between steps. */
    static final class SaveJob implements Command {
        final RefreshAction owner;
        final int company;

        SaveJob(RefreshAction owner, int company) {
            this.owner = owner;
            this.company = company;
        }

        @Override
        public final Object invoke(Object arg) {
            WorldMap world = ((LockstepSync) arg).world;
            ScenarioInfo info = world.scenarioInfo;
            String name = StringHolder.sanitize(info != null && info.title != null ? info.title : "");
            if (name.length() == 0 && this.company >= 0 && this.company < world.companies.size()) {
                StreamState owner = (StreamState) world.companies.get(this.company);
                name = StringHolder.sanitize(owner != null && owner.label != null ? owner.label : "");
            }
            if (name.length() == 0) {
                name = "save";
            }
            Registry.getStore().writeFileBytes(name.concat(".ichscn"), SaveCodec.saveGame(world, 2));
            CoroutineBuilders.launch((CoroutineScope) this.owner.scope, null, (scope, continuation) -> {
                this.owner.entriesState.setValue(SavedGames.listSavedGames());
                this.owner.savedState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, 1);
            return Unit.INSTANCE;
        }
    }
}
