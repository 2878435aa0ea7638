package unnamed;

/**
 * A state holding an int without boxing it on each read. Screens read and write it under several
 * names (get, getInt, current, getIntValue ...); all of them are the one int of this state. IntState
 * is the same state under the name the state factories use.
 */
public class Value extends AbstractStateObject implements ly0, ColorState {
    public TimedInt record;

    public Value(int value) {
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

    // The other names callers read and write the int by.

    public final int get() {
        return getIntValue();
    }

    public final int getInt() {
        return getIntValue();
    }

    public final int intValue() {
        return getIntValue();
    }

    public final int current() {
        return getIntValue();
    }

    public final int resolve() {
        return getIntValue();
    }

    public final int getFilter() {
        return getIntValue();
    }

    public final int getSelectedIndex() {
        return getIntValue();
    }

    public final int getIndex() {
        return getIntValue();
    }

    @Override
    public final int g() {
        return getIntValue();
    }

    public final void setInt(int value) {
        setIntValue(value);
    }

    public final void setCurrent(int value) {
        setIntValue(value);
    }

    public final void notifyChanged(int value) {
        setIntValue(value);
    }

    @Override
    public final void h(int value) {
        setIntValue(value);
    }

    @Override
    public final String toString() {
        return "MutableIntState(value=" + ((TimedInt) SnapshotRegistry.firstReadable(record)).value + ")@" + hashCode();
    }
}
