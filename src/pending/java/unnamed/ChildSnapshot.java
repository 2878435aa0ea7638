/*
 * Read-only snapshot nested in a BaseSnapshot. It reuses the parent's id and invalid set and
 * carries a read observer. It calls onNestedActivated on the parent when built and
 * onNestedDeactivated when disposed. Nesting again creates a sibling under the same parent, with
 * the new observer merged in.
 */
package unnamed;

public final class ChildSnapshot extends BaseSnapshot {
    public final Command observer;
    public final BaseSnapshot parent;

    public ChildSnapshot(long id, SnapshotIdSet snapshotIdSet, Command command, BaseSnapshot baseSnapshot) {
        super(id, snapshotIdSet);
        this.observer = command;
        this.parent = baseSnapshot;
        baseSnapshot.onNestedActivated();
    }

    @Override
    public final Command getReadObserver() {
        return this.observer;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final BaseSnapshot takeNestedSnapshot(Command command) {
        return new ChildSnapshot(this.id, this.invalid, SnapshotRegistry.mergeObservers(command, this.observer, true), this.parent);
    }

    @Override
    public final void dispose() {
        BaseSnapshot baseSnapshot = this.parent;
        // Only the first dispose acts. closeAndRelease runs only when the parent's current id
        // differs from this id, and pinned state is released under the registry lock.
        if (!this.disposed) {
            if (this.id != baseSnapshot.currentId()) {
                closeAndRelease();
            }
            baseSnapshot.onNestedDeactivated();
            this.disposed = true;
            synchronized (SnapshotRegistry.LOCK) {
                releasePinned();
            }
        }
    }
}
