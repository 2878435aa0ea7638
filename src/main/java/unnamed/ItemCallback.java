package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts the game a list row names, as BoardOverlay.launchSession does, with the holders the
 * running game lives in. The row is a listed save (SaveManager.listSaves). Kind 3 is the saved
 * games' row (Screen.Load) and kind 0 the scenarios' play: the save is played. Kind 1 is the
 * scenarios' edit: the scenario opens in the editor.
 */
public final class ItemCallback implements la0 {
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
    public final byte kind;
    // Kinds 16 to 19: a stop page's vehicle row (trains, road vehicles, ships, aircraft), handed a
    // stop entry, gives the cargo kinds the vehicle carries (StringEntry.cargoOf).
    public final FleetRow row;

    public ItemCallback(FleetRow row, byte kind) {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, kind, row);
    }

    public ItemCallback(aw scope, ly0 messageState, ListViewModel viewModel, ly0 hostState, AtomicReference releaseRef,
            ly0 nameState, ly0 flagState, ly0 gameState, ly0 editorState, ly0 bytesState, ly0 extraState, ly0 extraState2,
            ly0 phaseState, ly0 screenState, String invalidText, String failedText, byte kind) {
        this(scope, messageState, viewModel, hostState, releaseRef, nameState, flagState, gameState, editorState, bytesState, extraState,
                extraState2, phaseState, screenState, invalidText, failedText, kind, null);
    }

    private ItemCallback(aw scope, ly0 messageState, ListViewModel viewModel, ly0 hostState, AtomicReference releaseRef,
            ly0 nameState, ly0 flagState, ly0 gameState, ly0 editorState, ly0 bytesState, ly0 extraState, ly0 extraState2,
            ly0 phaseState, ly0 screenState, String invalidText, String failedText, byte kind, FleetRow row) {
        this.row = row;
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
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind >= 16) {
            return Integer.valueOf(((StringEntry) arg).cargoOf(this.kind - 16, this.row.id));
        }
        Scope2 entry = (Scope2) arg;
        ContentSlot3 world = () -> FrameSender.loadPack(SaveManager.readSaveBytes(entry), PackManager::find);
        BoardOverlay.launchSession((CoroutineScope) this.scope, this.messageState, this.viewModel, this.hostState, this.releaseRef,
                this.nameState, this.flagState, this.gameState, this.editorState, this.bytesState, this.extraState,
                this.extraState2, this.phaseState, this.screenState, this.invalidText, this.failedText, world, this.kind == 1);
        return Unit.INSTANCE;
    }
}
