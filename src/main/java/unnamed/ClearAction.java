package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Leaves the running game for the title: the game and any host are stopped as
 * BoardOverlay.stopPlayback does, the overlay is closed and the phase goes back to Title. The
 * connection editor's leave action and the lost-connection prompt make it with their holders
 * captured in different orders; both do the same.
 */
public final class ClearAction implements aa0 {
    public final ly0 hostState;
    public final AtomicReference releaseRef;
    public final ly0 nameState;
    public final ly0 flagState;
    public final ly0 gameState;
    public final ly0 screenState;
    public final ly0 phaseState;

    public ClearAction(ly0 hostState, AtomicReference releaseRef, ly0 nameState, ly0 flagState, ly0 gameState,
            ly0 screenState, ly0 phaseState) {
        this.hostState = hostState;
        this.releaseRef = releaseRef;
        this.nameState = nameState;
        this.flagState = flagState;
        this.gameState = gameState;
        this.screenState = screenState;
        this.phaseState = phaseState;
    }

    public ClearAction(ly0 flagState, ly0 hostState, AtomicReference releaseRef, ly0 nameState, ly0 gameState,
            ly0 screenState, ly0 phaseState) {
        this(hostState, releaseRef, nameState, flagState, gameState, screenState, phaseState);
    }

    @Override
    public final Object invoke() {
        BoardOverlay.stopPlayback(this.hostState, this.releaseRef, this.nameState, this.flagState, this.gameState);
        this.screenState.setValue(null);
        this.phaseState.setValue(GameScreen.Title);
        return Unit.INSTANCE;
    }
}
