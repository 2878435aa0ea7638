/*
 * A snapshot nested under a parent snapshot. The constructor retains the parent, and the notified
 * flag makes cancel and tryResume release it at most once between them. tryResume returns a
 * PendingResult if the parent is already finished. Otherwise, under the registry lock, it merges
 * its recorded storage into the parent, then moves its id, invalid set and ids into the parent.
 * Result.EMPTY means success. Any other merge result is returned early, with completed left false
 * and the parent still retained.
 */
package unnamed;

import java.util.HashMap;

public final class DeferredResume extends SnapshotBase {
    public final SnapshotBase parent;
    public boolean notified;

    public DeferredResume(long id, SnapshotIdSet snapshotIdSet, Command command, Command command2, SnapshotBase snapshotBase) {
        super(id, snapshotIdSet, command, command2);
        this.parent = snapshotBase;
        // This retain is balanced by the single release in cancel or tryResume.
        snapshotBase.retain();
    }

    @Override
    public final void cancel() {
        if (this.disposed) {
            return;
        }
        super.cancel();
        if (!this.notified) {
            this.notified = true;
            this.parent.release();
        }
    }

    @Override
    public final Header tryResume() {
        SnapshotBase snapshotBase = this.parent;
        // A completed or disposed parent takes no merge. The caller gets this snapshot wrapped in
        // a PendingResult, and the parent is not released on this path.
        if (snapshotBase.completed || snapshotBase.disposed) {
            return new PendingResult(this);
        }
        ObjectSetStorage storage = this.storage;
        long id = this.id;
        // The map is built before the lock is taken, and only when there is storage to merge.
        HashMap snapshotMap = storage != null ? SnapshotRegistry.snapshotMap(snapshotBase.getId(), this, this.parent.getInvalid()) : null;
        Object registryLock = SnapshotRegistry.lock;
        synchronized (registryLock) {
            SnapshotRegistry.register(this);
            // With no recorded changes, the snapshot just resets. Otherwise its records are merged
            // into the parent.
            if (storage == null || storage.size == 0) {
                reset();
            } else {
                Header tryMerge = tryMerge(this.parent.getId(), storage, snapshotMap, this.parent.getInvalid());
                // A non-EMPTY merge result leaves at once, still inside the lock. It skips all the
                // parent updates below.
                if (!tryMerge.equals(Result.EMPTY)) {
                    return tryMerge;
                }
                ObjectSetStorage objectSetStorage = this.parent.next();
                if (objectSetStorage != null) {
                    objectSetStorage.mergeInto(storage);
                } else {
                    this.parent.removeRecord(storage);
                    this.storage = null;
                }
            }
            // pruneNext runs only when the parent's id sorts below this snapshot's id, and it runs
            // before the parent takes that id.
            if (ComposeUtils3.compareLongs(this.parent.getId(), id) < 0) {
                this.parent.pruneNext();
            }
            BaseSnapshot baseSnapshot = this.parent;
            // The parent's invalid set gains this id and then drops every id in this snapshot's
            // invalid set.
            baseSnapshot.setInvalid(baseSnapshot.getInvalid().add(id).andNot(this.invalid));
            this.parent.setId(id);
            SnapshotBase snapshotBase2 = this.parent;
            int index = this.recordIndex;
            // recordIndex is set to -1 before the removal, so this entry leaves the parent's ids
            // at most once.
            this.recordIndex = -1;
            if (index >= 0) {
                snapshotBase2.ids = ArrayUtils.removeAt(snapshotBase2.ids, index);
            }
            SnapshotBase snapshotBase3 = this.parent;
            SnapshotIdSet snapshotIdSet = this.invalid;
            // This locks the same object again. Java monitors are reentrant, so the nested block
            // does not wait.
            synchronized (registryLock) {
                snapshotBase3.invalid = snapshotBase3.invalid.union(snapshotIdSet);
            }
            SnapshotBase snapshotBase4 = this.parent;
            int[] ownIds = this.ids;
            // Own ids are appended after the parent's. If the parent has none, the parent takes
            // this array as it is: parent [] with own [4] leaves the parent with [4]. Empty own
            // ids leave the parent unchanged.
            if (ownIds.length != 0) {
                int[] parentIds = snapshotBase4.ids;
                if (parentIds.length != 0) {
                    ownIds = ArrayUtils.concat(parentIds, ownIds);
                }
                snapshotBase4.ids = ownIds;
            }
        }
        // completed is set after the lock is released, and the parent is released only if cancel
        // has not already done so.
        this.completed = true;
        if (!this.notified) {
            this.notified = true;
            this.parent.release();
        }
        return Result.EMPTY;
    }
}
