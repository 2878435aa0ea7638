package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The new-game screen's start (GameScreen.NewGame): given the settings the form made and the packs
 * chosen, a game starts as BoardOverlay.startPlayback starts one, in the holders the running game
 * lives in. The world is made on the worker's thread from the base pack and the chosen ones
 * (AsyncTaskSupplier), and the game opens on its mission, paused. With the screen's editor flag
 * (set when it was opened from the scenarios list) the new map opens in the scenario editor.
 */
public final class ListItemHandler implements ComposeFunction {
    public final ly0 editorFlag;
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

    public ListItemHandler(ly0 editorFlag, ListViewModel viewModel, ly0 hostState, AtomicReference releaseRef, ly0 nameState,
            ly0 flagState, ly0 gameState, ly0 editorState, ly0 bytesState, ly0 extraState, ly0 extraState2, ly0 phaseState,
            ly0 screenState) {
        this.editorFlag = editorFlag;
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
    }

    @Override
    public final Object invoke(Object settings, Object packs) {
        boolean editor = Boolean.TRUE.equals(this.editorFlag.getValue());
        AsyncTaskSupplier world = new AsyncTaskSupplier((List) packs, editor, (GridSize) settings);
        BoardOverlay.startPlayback(this.viewModel, this.hostState, this.releaseRef, this.nameState, this.flagState, this.gameState,
                this.editorState, this.bytesState, this.extraState, this.extraState2, this.phaseState, this.screenState, world, editor,
                null, true);
        return Unit.INSTANCE;
    }
}
