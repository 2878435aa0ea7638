package unnamed;

/**
 * Ends a game that leaves for the title with an autosave (BoardOverlay.autosaveSession). On the
 * worker, between steps: the world is written as the save list's "autosave" entry and the worker
 * is stopped; then, in the root's scope, the save list is read again so the title offers the new
 * save.
 */
public final class AutosaveJob implements Command {
    public final FrameSyncer loop;
    public final CoroutineScope scope;
    public final StateHolder savesState;
    public final byte kind;

    public AutosaveJob(FrameSyncer loop, CoroutineScope scope, StateHolder savesState, byte kind) {
        this.loop = loop;
        this.scope = scope;
        this.savesState = savesState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        LockstepSync sync = (LockstepSync) arg;
        try {
            Registry.getStore().writeFileBytes("autosave.ichscn", SaveCodec.saveGame(sync.world, 2));
        } finally {
            // The worker ends after this pass whether or not the save could be written.
            this.loop.setActive(false);
        }
        CoroutineBuilders.launch(this.scope, null, new SavesRefresh(this.savesState), 1);
        return Unit.INSTANCE;
    }

    /** Reads the save list into the title's holder, on the scope's thread. */
    static final class SavesRefresh implements ComposeFunction {
        final StateHolder savesState;

        SavesRefresh(StateHolder savesState) {
            this.savesState = savesState;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            this.savesState.setValue(SavedGames.listSavedGames());
            return Unit.INSTANCE;
        }
    }
}
