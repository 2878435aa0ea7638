/*
 * Global snapshot whose child snapshots are wrapped and registered through SnapshotRegistry;
 * applying it directly throws, advancing goes to the registry, and discard or clear never return
 * normally.
 */
package unnamed;

public final class GlobalSnapshot extends SnapshotBase {
    /**
     * Wraps only the read observer; the nested variant below wraps the write observer too.
     */
    @Override public final BaseSnapshot takeSnapshot(Command readObserver) {
        RequestMapper mapper = new RequestMapper(readObserver, (byte) 0);
        return SnapshotRegistry.register(new SnapshotThunk(mapper, (byte) 3));
    }

    @Override public final SnapshotBase takeNestedSnapshot(Command readObserver, Command writeObserver) {
        SnapshotPair pair = new SnapshotPair(readObserver, writeObserver, (byte) 5);
        return SnapshotRegistry.register(new SnapshotThunk(pair, (byte) 3));
    }

    @Override public final Header applyGlobal() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override public final void applyLocked() {
        // Releases while holding the registry lock, so it cannot interleave with other code
        // synchronized on that lock.
        synchronized (SnapshotRegistry.lock) {
            releaseLocked();
        }
    }

    @Override public final void advanceGlobal() {
        SnapshotRegistry.advanceGlobal();
    }

    @Override public final void discardSnapshot() {
        TileArrayUtils.failReadOnly();
        // Reached only if failReadOnly returns; throwing null then raises NullPointerException, so
        // this method never completes.
        throw null;
    }

    @Override public final void clearSnapshot() {
        TileArrayUtils.failReadOnly();
        throw null;
    }

    public GlobalSnapshot(long id, SnapshotIdSet invalid, Command readObserver, Command writeObserver) {
        super(id, invalid, readObserver, writeObserver);
    }
}
