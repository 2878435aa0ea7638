package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The root's disposable effect for an open host: when the root leaves the composition, the host
 * is let go as BoardOverlay.clearPendingRequest does, so its ports don't outlive the screen.
 */
public final class HostDisposer implements la0 {
    public final ly0 hostState;
    public final AtomicReference releaseRef;
    public final byte kind;

    public HostDisposer(ly0 hostState, AtomicReference releaseRef, byte kind) {
        this.hostState = hostState;
        this.releaseRef = releaseRef;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        return new Release(this);
    }

    static final class Release implements DisposableResult {
        final HostDisposer owner;

        Release(HostDisposer owner) {
            this.owner = owner;
        }

        @Override
        public final void dispose() {
            BoardOverlay.clearPendingRequest(this.owner.hostState, this.owner.releaseRef);
        }
    }
}
