/*
 * Action objects for the root's load entries, whose invoke runs the one behaviour its kind byte
 * selects. Kinds 0 and 1 carry the full set of game holders and strings and forward them through
 * start to BoardOverlay.launchSession. Their world is supplied as a lambda that decodes a pack
 * with PackManager::find. Any other kind keeps only a callback and an item, and invoke passes the
 * item to that callback. invoke always returns Unit.INSTANCE, whichever branch ran or when nothing
 * was started.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The root's load actions. Kinds 0 and 1 start a game as BoardOverlay.launchSession does, with the
 * holders the running game lives in: kind 0 (the title's continue) loads the first entry of the
 * saves list, kind 1 (the menu's way back to the editor, offered while a scenario from the editor
 * is played) loads the scenario bytes the game was started from, in the editor again. Kind 15 is a
 * save list's row: choosing it hands the row's save to the list's load callback.
 */
public final class LoadAction implements aa0 {
    public final byte kind;
    public final Object source;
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
    public final Command onLoad;

    /**
     * For kind 0, source is the holder itself rather than its list, so the saves list is read when
     * invoke runs, not when the action is built.
     */
    public LoadAction(ly0 entriesState, aw scope, ly0 messageState, ListViewModel viewModel, ly0 hostState, AtomicReference releaseRef,
            ly0 nameState, ly0 flagState, ly0 gameState, ly0 editorState, ly0 bytesState, ly0 extraState, ly0 extraState2,
            ly0 phaseState, ly0 screenState, String invalidText, String failedText) {
        this((byte) 0, entriesState, scope, messageState, viewModel, hostState, releaseRef, nameState, flagState, gameState,
                editorState, bytesState, extraState, extraState2, phaseState, screenState, invalidText, failedText);
    }

    /**
     * For kind 1, source is the scenario byte array, which is reloaded as is each time the action
     * runs.
     */
    public LoadAction(byte[] bytes, aw scope, ly0 messageState, ListViewModel viewModel, ly0 hostState, AtomicReference releaseRef,
            ly0 nameState, ly0 flagState, ly0 gameState, ly0 editorState, ly0 bytesState, ly0 extraState, ly0 extraState2,
            ly0 phaseState, ly0 screenState, String invalidText, String failedText) {
        this((byte) 1, bytes, scope, messageState, viewModel, hostState, releaseRef, nameState, flagState, gameState,
                editorState, bytesState, extraState, extraState2, phaseState, screenState, invalidText, failedText);
    }

    /**
     * Both launch constructors funnel here. onLoad is left null, but that is harmless because
     * kinds 0 and 1 never reach the default branch.
     */
    private LoadAction(byte kind, Object source, aw scope, ly0 messageState, ListViewModel viewModel, ly0 hostState,
            AtomicReference releaseRef, ly0 nameState, ly0 flagState, ly0 gameState, ly0 editorState, ly0 bytesState,
            ly0 extraState, ly0 extraState2, ly0 phaseState, ly0 screenState, String invalidText, String failedText) {
        this.kind = kind;
        this.source = source;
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
        this.onLoad = null;
    }

    /**
     * List-row form: every launch holder and text is null, so only a kind that falls to the
     * default branch, such as 15, has everything it needs.
     */
    public LoadAction(Command onLoad, Object item, byte kind) {
        this.kind = kind;
        this.source = item;
        this.onLoad = onLoad;
        this.scope = null;
        this.messageState = null;
        this.viewModel = null;
        this.hostState = null;
        this.releaseRef = null;
        this.nameState = null;
        this.flagState = null;
        this.gameState = null;
        this.editorState = null;
        this.bytesState = null;
        this.extraState = null;
        this.extraState2 = null;
        this.phaseState = null;
        this.screenState = null;
        this.invalidText = null;
        this.failedText = null;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // With no save listed there is nothing to continue.
                List entries = (List) ((ly0) this.source).getValue();
                // A null or empty list leaves invoke returning Unit with no game started and no
                // message set.
                if (entries == null || entries.isEmpty()) {
                    break;
                }
                Scope2 entry = (Scope2) entries.get(0);
                // The first entry is captured now, but reading its bytes is placed inside the
                // lambda handed to launchSession rather than done here. false starts it as a
                // normal game.
                start(() -> FrameSender.loadPack(SaveManager.readSaveBytes(entry), PackManager::find), false);
                break;
            }
            case 1: {
                byte[] scenario = (byte[]) this.source;
                // true marks the session as an editor session, so the scenario reopens in the
                // editor.
                start(() -> FrameSender.loadPack(scenario, PackManager::find), true);
                break;
            }
            default:
                // Every kind other than 0 and 1 lands here and hands the stored item to the
                // callback.
                this.onLoad.invoke(this.source);
                break;
        }
        return Unit.INSTANCE;
    }

    private void start(ContentSlot3 world, boolean editor) {
        // scope is held as aw and cast to CoroutineScope only here, so it must be a CoroutineScope
        // whenever a launch kind runs.
        BoardOverlay.launchSession((CoroutineScope) this.scope, this.messageState, this.viewModel, this.hostState, this.releaseRef,
                this.nameState, this.flagState, this.gameState, this.editorState, this.bytesState, this.extraState,
                this.extraState2, this.phaseState, this.screenState, this.invalidText, this.failedText, world, editor);
    }
}
