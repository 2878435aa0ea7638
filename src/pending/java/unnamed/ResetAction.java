package unnamed;

public final class ResetAction implements ResetListener {
    public final byte variant;
    public final FrameSyncer syncer;

    public ResetAction(FrameSyncer frameSyncer, byte b) {
        this.variant = b;
        this.syncer = frameSyncer;
    }

    @Override
    public final void reset() {
        byte b = this.variant;
        FrameSyncer frameSyncer = this.syncer;
        // A nonzero variant forgets the index: lastIndex becomes -1 and hasIndex false.
        // frameRequested is left unchanged.
        if (b != 0) {
            frameSyncer.lastIndex = -1;
            frameSyncer.hasIndex = false;
            return;
        }
        // Variant 0 only clears frameRequested and keeps the index.
        frameSyncer.frameRequested = false;
    }
}
