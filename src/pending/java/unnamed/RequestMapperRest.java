/*
 * RequestMapper's kind 0, moved here unchanged in a holder with the same fields so RequestMapper
 * can build. Only GlobalSnapshot (a stay-out: the build keeps one global snapshot) makes kind 0,
 * and SnapshotIdSet, SnapshotRegistry.nextSnapshotId and the multi-version ReadOnlySnapshot have
 * no body in the build. It moves back with them.
 */
package unnamed;

final class RequestMapperRest {
    public final Command delegate;
    public final byte kind;

    RequestMapperRest(RequestMapper mapper) {
        this.kind = mapper.kind;
        this.delegate = mapper.delegate;
    }

    public final Object invoke(Object p1) {
        switch (kind) {
            default: {
                long longValue;
                SnapshotIdSet conflictIds = (SnapshotIdSet) p1;
                synchronized (SnapshotRegistry.lock) {
                    longValue = SnapshotRegistry.nextSnapshotId++;
                }
                return new ReadOnlySnapshot(longValue, conflictIds, delegate);
            }
        }
    }
}
