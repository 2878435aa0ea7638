package unnamed;

/**
 * A state holding an int without boxing it on each read.
 */
public final class IntState extends AbstractStateObject implements StateHolder {
    public TimedInt record;

    public IntState(int value) {
        BaseSnapshot snapshot = SnapshotRegistry.currentSnapshot();
        this.record = new TimedInt(snapshot.getId(), value);
    }

    @Override
    public final ChainNode getFirstStateRecord() {
        return record;
    }

    @Override
    public final void prependStateRecord(ChainNode value) {
        this.record = (TimedInt) value;
    }

    /**
     * Concurrent writes merge only when both wrote the same int.
     */
    @Override
    public final ChainNode mergeRecords(ChainNode previous, ChainNode current, ChainNode applied) {
        return ((TimedInt) current).value == ((TimedInt) applied).value ? current : null;
    }

    @Override
    public final MutationPolicy getPolicy() {
        return MutationPolicy.STRUCTURAL;
    }

    public final int getIntValue() {
        return ((TimedInt) SnapshotRegistry.readable(record, this)).value;
    }

    public final void setIntValue(int value) {
        TimedInt current = (TimedInt) SnapshotRegistry.firstReadable(record);
        // Writing the int it already holds changes nothing and notifies no one.
        if (current.value != value) {
            BaseSnapshot snapshot;
            synchronized (SnapshotRegistry.lock) {
                snapshot = SnapshotRegistry.currentSnapshot();
                ((TimedInt) SnapshotRegistry.writableRecord(record, this, snapshot, current)).value = value;
            }
            SnapshotRegistry.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(getIntValue());
    }

    @Override
    public final void setValue(Object value) {
        setIntValue(((Number) value).intValue());
    }

    @Override
    public final String toString() {
        return "MutableIntState(value=" + ((TimedInt) SnapshotRegistry.firstReadable(record)).value + ")@" + hashCode();
    }
}
