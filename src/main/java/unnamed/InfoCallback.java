package unnamed;

/**
 * Saves the running game under the name the save screen (Screen.Save) gives: on the worker,
 * between steps, the world goes to <name>.ichscn and the editor's autosave is dropped, the saved
 * world being newer; then, in the root's scope, the menu shows the game as saved and the save
 * screen closes.
 */
public final class InfoCallback implements la0 {
    public final FrameSyncer game;
    public final aw scope;
    public final ly0 savedState;
    public final ly0 screenState;
    public final byte kind;

    public InfoCallback(FrameSyncer game, aw scope, ly0 savedState, ly0 screenState, byte kind) {
        this.game = game;
        this.scope = scope;
        this.savedState = savedState;
        this.screenState = screenState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        String baseName = (String) arg;
        this.game.submit(new SaveJob(baseName, this));
        return Unit.INSTANCE;
    }

    /** The save itself, run by the worker against its state. */
    static final class SaveJob implements Command {
        final String baseName;
        final InfoCallback owner;

        SaveJob(String baseName, InfoCallback owner) {
            this.baseName = baseName;
            this.owner = owner;
        }

        @Override
        public final Object invoke(Object arg) {
            LockstepSync sync = (LockstepSync) arg;
            Registry.getStore().writeFileBytes(this.baseName.concat(".ichscn"), SaveCodec.saveGame(sync.world, 2));
            MultiStore lock = SaveManager.lock;
            lock.lock2();
            try {
                Registry.getStore().deleteFile("editor-autosave.edit");
                SaveManager.lastSavedHash = sync.world.computeHash();
            } finally {
                lock.unlock2();
            }
            CoroutineBuilders.launch((CoroutineScope) this.owner.scope, null, new Saved(this.owner), 1);
            return Unit.INSTANCE;
        }
    }

    /** Marks the game saved and closes the save screen, on the scope's thread. */
    static final class Saved implements ComposeFunction {
        final InfoCallback owner;

        Saved(InfoCallback owner) {
            this.owner = owner;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            this.owner.savedState.setValue(Boolean.TRUE);
            this.owner.screenState.setValue(null);
            return Unit.INSTANCE;
        }
    }
}
