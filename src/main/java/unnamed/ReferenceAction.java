package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Closes the running game to players (the connection editor's stop action): the host is let go
 * as BoardOverlay.clearPendingRequest does, after any release still running.
 */
public final class ReferenceAction implements aa0 {
    public final ly0 hostState;
    public final AtomicReference releaseRef;
    public final byte kind;

    public ReferenceAction(ly0 hostState, AtomicReference releaseRef, byte kind) {
        this.hostState = hostState;
        this.releaseRef = releaseRef;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        BoardOverlay.clearPendingRequest(this.hostState, this.releaseRef);
        return Unit.INSTANCE;
    }
}
