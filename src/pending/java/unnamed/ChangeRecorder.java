/*
 * Records owner changes in a list and replays them into a snapshot map only when clear runs, under
 * the inherited items lock. attach queues an AttachRecord, clear applies queued records and then
 * empties the list, and process combines both for one owner. create keeps one MemoFunction per
 * owner in lookupMap. The constructor registers a cleanup function with SnapshotRegistry, which
 * finish later triggers through the dispatcher.
 */
package unnamed;

import java.util.ArrayList;

public final class ChangeRecorder extends TreeCollector {
    public final IdentityMap snapshotSet;
    public final ArrayList changeList;
    public final IdentityMap lookupMap;
    public final ResultCallback dispatcher;

    public ChangeRecorder() {
        super((byte) 1);
        this.snapshotSet = CellFlags.createMap();
        this.changeList = new ArrayList();
        this.lookupMap = new IdentityMap();

        // A single cleanup function with kind 19 is shared by the registry entry and the
        // dispatcher.
        MultiFunction cleanup = new MultiFunction(this, (byte) 19);

        SnapshotRegistry.register(SnapshotRegistry.instance);

        // The serializer list is swapped for an updated one while holding SnapshotRegistry.lock,
        // so concurrent registrations do not lose each other's entries.
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.serializer = ListUtils.update(SnapshotRegistry.serializer, cleanup);
        }

        this.dispatcher = new ResultCallback(cleanup);
    }

    @Override
    public final void attach(Owner owner) {
        // Nothing changes snapshotSet yet; the record takes effect only when clear replays the
        // list.
        AttachRecord op = new AttachRecord(owner);

        this.changeList.add(op);
    }

    @Override
    public final void clear() {
        // Records are replayed in insertion order: an InsertRecord writes key to value, and an
        // AttachRecord erases its owner, so a later record wins over an earlier one for the same
        // key.
        synchronized (this.items) {
            ArrayList list = this.changeList;

            for (int i = 0, n = list.size(); i < n; ++i) {
                ChangeEntry op = (ChangeEntry) list.get(i);
                if (op instanceof InsertRecord) {
                    CellFlags.insert(this.snapshotSet, ((InsertRecord) op).key, ((InsertRecord) op).value);
                } else {
                    if (!(op instanceof AttachRecord)) {
                        // Any other ChangeEntry type aborts the replay; records applied before it
                        // stay applied, and the list is not cleared.
                        throw new UnknownChangeException();
                    }

                    CellFlags.erase(this.snapshotSet, ((AttachRecord) op).owner);
                }
            }
        }
        // The list is emptied outside the items lock, after a replay that completed without
        // throwing.
        this.changeList.clear();
    }

    @Override
    public final void finish() {
        // The dispatcher is triggered first, and then every collection is emptied; snapshotSet is
        // cleared under the items lock.
        this.dispatcher.register();
        this.changeList.clear();
        this.lookupMap.clear();
        synchronized (this.items) {
            this.snapshotSet.clear();
        }
    }

    @Override
    public final Command create(Owner target) {
        // Returns the cached command for target, or builds a MemoFunction with kind 22 on a miss
        // and caches it.
        IdentityMap cache = this.lookupMap;
        Command mapped = (Command) cache.get(target);
        if (mapped == null) {
            mapped = new MemoFunction(this, target, (byte) 22);
            int idx = cache.indexOf(target);
            if (idx < 0) {
                // A negative index is turned into a slot by bitwise complement, for example -3
                // becomes 2; the new key and value are written at that slot of the arrays.
                idx = ~idx;
            }

            Object[] values = cache.values;
            Object previous = values[idx];

            cache.keys[idx] = target;
            values[idx] = mapped;
        }

        return mapped;
    }

    @Override
    public final void process(TrackedOwner target) {
        this.lookupMap.remove(target);
        this.attach(target);
        this.clear();
    }

}
