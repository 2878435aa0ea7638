package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts a game from the running one's world, with the holders the running game lives in. The
 * editor's menu (made with the game holder first) plays the scenario being edited: the game
 * starts from its save, which it keeps, so the menu can take the player back to the editor. The
 * scenarios screen's create opens the running game's world in the editor as a new scenario.
 * The world is written on the worker, between its steps, and the start goes on from there.
 */
public final class SubmitAction implements aa0 {
    public final boolean play;
    public final aw scope;
    public final ly0 messageState;
    public final ListViewModel viewModel;
    public final ly0 hostState;
    public final AtomicReference releaseRef;
    public final ly0 nameState;
    public final ly0 flagState;
    public final ly0 gameState;
    public final ly0 editorState;
    public final ly0 bytesState;
    public final ly0 extraState;
    public final ly0 extraState2;
    public final ly0 phaseState;
    public final ly0 screenState;
    public final String invalidText;
    public final String failedText;

    public SubmitAction(ly0 gameState, aw scope, ly0 messageState, ListViewModel viewModel, ly0 hostState, AtomicReference releaseRef,
            ly0 nameState, ly0 flagState, ly0 editorState, ly0 bytesState, ly0 extraState, ly0 extraState2, ly0 phaseState,
            ly0 screenState, String invalidText, String failedText) {
        this(true, scope, messageState, viewModel, hostState, releaseRef, nameState, flagState, gameState, editorState, bytesState,
                extraState, extraState2, phaseState, screenState, invalidText, failedText);
    }

    public SubmitAction(aw scope, ly0 messageState, ListViewModel viewModel, ly0 hostState, AtomicReference releaseRef,
            ly0 nameState, ly0 flagState, ly0 gameState, ly0 editorState, ly0 bytesState, ly0 extraState, ly0 extraState2,
            ly0 phaseState, ly0 screenState, String invalidText, String failedText) {
        this(false, scope, messageState, viewModel, hostState, releaseRef, nameState, flagState, gameState, editorState, bytesState,
                extraState, extraState2, phaseState, screenState, invalidText, failedText);
    }

    private SubmitAction(boolean play, aw scope, ly0 messageState, ListViewModel viewModel, ly0 hostState, AtomicReference releaseRef,
            ly0 nameState, ly0 flagState, ly0 gameState, ly0 editorState, ly0 bytesState, ly0 extraState, ly0 extraState2,
            ly0 phaseState, ly0 screenState, String invalidText, String failedText) {
        this.play = play;
        this.scope = scope;
        this.messageState = messageState;
        this.viewModel = viewModel;
        this.hostState = hostState;
        this.releaseRef = releaseRef;
        this.nameState = nameState;
        this.flagState = flagState;
        this.gameState = gameState;
        this.editorState = editorState;
        this.bytesState = bytesState;
        this.extraState = extraState;
        this.extraState2 = extraState2;
        this.phaseState = phaseState;
        this.screenState = screenState;
        this.invalidText = invalidText;
        this.failedText = failedText;
    }

    @Override
    public final Object invoke() {
        // Without a running game there is no world to start from.
        FrameSyncer game = (FrameSyncer) this.gameState.getValue();
        if (game != null) {
            game.submit(new Start(this));
        }
        return Unit.INSTANCE;
    }

    /** Writes the world on the worker and starts the new game from the bytes. */
    static final class Start implements Command {
        final SubmitAction owner;

        Start(SubmitAction owner) {
            this.owner = owner;
        }

        @Override
        public final Object invoke(Object arg) {
            SubmitAction a = this.owner;
            byte[] save = FrameSender.encode(((LockstepSync) arg).world, 2);
            ContentSlot3 world = () -> FrameSender.loadPack(save, PackManager::find);
            LoadStateCoroutineKt.launchLoadState(world, !a.play, a.play ? save : null, a.messageState, a.viewModel, a.hostState,
                    a.releaseRef, a.nameState, a.flagState, a.gameState, a.editorState, a.bytesState, a.extraState, a.extraState2,
                    a.phaseState, a.screenState, a.invalidText, a.failedText);
            return Unit.INSTANCE;
        }
    }
}
