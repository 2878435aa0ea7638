/*
 * Holds one of two kinds of action, chosen by which constructor builds it. With a FrameSyncer,
 * reset clears either its index state or its frame request, depending on variant. With the eleven
 * state holders, invoke passes them all in one fixed order to BoardOverlay.autosaveSession and
 * returns Unit.INSTANCE. Only the first constructor sets syncer; the second leaves it null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResetAction implements aa0 {
    public final byte variant;
    public final FrameSyncer syncer;

    public ResetAction(FrameSyncer frameSyncer, byte b) {
        this.variant = b;
        this.syncer = frameSyncer;
    }

    /**
     * Variant 0 clears only frameRequested. Any other variant, negatives included, marks the index
     * as absent with -1 and hasIndex false, and leaves frameRequested alone.
     */
    public final void reset() {
        byte b = this.variant;
        FrameSyncer frameSyncer = this.syncer;
        if (b != 0) {
            frameSyncer.lastIndex = -1;
            frameSyncer.hasIndex = false;
            return;
        }
        frameSyncer.frameRequested = false;
    }

    // The quit actions of the root's menus and of the game's actions panel (variants 0 to 2): they
    // end the game the way BoardOverlay.autosaveSession does, back to the title.
    public ly0 gameState;
    public ly0 editorState;
    public ly0 editorBytes;
    public ly0 hostState;
    public AtomicReference releaseRef;
    public CoroutineScope scope;
    public ly0 savesState;
    public ly0 nameState;
    public ly0 flagState;
    public ly0 screenState;
    public ly0 phaseState;

    /**
     * The trailing byte is stored as variant, but invoke does not read it.
     */
    public ResetAction(ly0 gameState, ly0 editorState, ly0 editorBytes, ly0 hostState, AtomicReference releaseRef, aw scope,
            ly0 savesState, ly0 nameState, ly0 flagState, ly0 screenState, ly0 phaseState, byte b) {
        this.variant = b;
        this.syncer = null;
        this.gameState = gameState;
        this.editorState = editorState;
        this.editorBytes = editorBytes;
        this.hostState = hostState;
        this.releaseRef = releaseRef;
        // The aw argument must also be a CoroutineScope, or this cast throws ClassCastException.
        this.scope = (CoroutineScope) scope;
        this.savesState = savesState;
        this.nameState = nameState;
        this.flagState = flagState;
        this.screenState = screenState;
        this.phaseState = phaseState;
    }

    @Override
    public final Object invoke() {
        // Arguments go in the same order as the constructor's parameters, so any change to
        // autosaveSession's parameter list must be matched here.
        BoardOverlay.autosaveSession(this.gameState, this.editorState, this.editorBytes, this.hostState, this.releaseRef, this.scope,
                this.savesState, this.nameState, this.flagState, this.screenState, this.phaseState);
        return Unit.INSTANCE;
    }
}
