/*
 * A snapshot that only reads: it counts references, refuses state writes, and creates children
 * that share its id and invalid set.
 */
package unnamed;

public final class ReadOnlySnapshot extends BaseSnapshot {
    public final Command readObserver;
    public int nestingCount;

    public ReadOnlySnapshot(long id, SnapshotIdSet invalid, Command readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        // Starts with one reference held by its creator; addRef and release adjust the count, and
        // closeSnapshot runs when it reaches zero.
        this.nestingCount = 1;
    }

    @Override
    public final void dispose() {
        // The disposed flag makes a second dispose do nothing; the first drops one reference, then
        // runs releaseLocked while holding SnapshotRegistry.lock.
        if (!this.disposed) {
            this.release();
            this.disposed = true;
            synchronized (SnapshotRegistry.lock) {
                this.releaseLocked();
            }
        }
    }

    @Override
    public final Command getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Command getParent() {
        return null;
    }

    @Override
    public final void addRef() {
        this.nestingCount += 1;
    }

    @Override
    public final void release() {
        int count = this.nestingCount - 1;
        this.nestingCount = count;
        if (count == 0) {
            this.closeSnapshot();
        }
    }

    @Override
    public final void notifyChanged() { }

    @Override
    public final void assignState(ValueMerger value) {
        SizeSpec sizeSpec = SnapshotRegistry.sizeSpec;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final BaseSnapshot takeNestedSnapshot(Command readObserver) {
        // Validity is checked before the child is built; the child merges the new and existing
        // read observers and takes this snapshot as its parent.
        SnapshotRegistry.checkValid(this);

        return new ChildSnapshot(
            this.id, this.invalid,
            SnapshotRegistry.mergeObservers(readObserver, this.readObserver, true),
            this
        );
    }
}
