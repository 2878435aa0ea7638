/*
 * Keeps one long as snapshot-aware state. The constructor builds the record chain, and read() and
 * set() go through SnapshotRegistry to pick the record for the current snapshot. The registry
 * calls back getFirstStateRecord, prependStateRecord and mergeRecords to manage that chain. set()
 * writes under SnapshotRegistry.lock and notifies readers only after leaving it. The Parcelable
 * members save only the current value, so a restored state starts a fresh chain.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A state holding a long without boxing it on each read, the long twin of MutableFloatStateImpl:
 * read() registers the read with the current snapshot, set() writes and notifies its readers.
 */
public final class Setter extends AbstractStateObject implements Parcelable {
    /**
     * Restores from the single long that writeToParcel writes; the new state gets its records from
     * the snapshot current at restore time.
     */
    public static final Parcelable.Creator<Setter> CREATOR = new Parcelable.Creator<Setter>() {
        @Override
        public Setter createFromParcel(Parcel in) {
            return new Setter(in.readLong());
        }

        @Override
        public Setter[] newArray(int size) {
            return new Setter[size];
        }
    };
    public Record stateRecord;

    public Setter(long value) {
        // As MutableFloatStateImpl: outside the global snapshot a record for id 1 is chained too.
        BaseSnapshot transaction = SnapshotRegistry.currentSnapshot();
        Record first = new Record(value, transaction.getId());
        if (transaction != SnapshotRegistry.globalSnapshot) {
            first.next = new Record(value, 1L);
        }
        this.stateRecord = first;
    }

    @Override
    public final ChainNode getFirstStateRecord() {
        return this.stateRecord;
    }

    /**
     * For example, current 5 and applied 5 keep current, while 5 against 7 gives null.
     */
    @Override
    public final ChainNode mergeRecords(ChainNode previous, ChainNode current, ChainNode applied) {
        // Concurrent writes merge only when both wrote the same long.
        return ((Record) current).value == ((Record) applied).value ? current : null;
    }

    /**
     * Only Record nodes fit here; any other ChainNode subtype throws ClassCastException.
     */
    @Override
    public final void prependStateRecord(ChainNode value) {
        this.stateRecord = (Record) value;
    }

    @Override
    public final MutationPolicy getPolicy() {
        return MutationPolicy.STRUCTURAL;
    }

    public final long read() {
        return ((Record) SnapshotRegistry.readable(this.stateRecord, this)).value;
    }

    public final void set(long value) {
        // Uses firstReadable rather than readable, so the equality check registers no read.
        // Writing an equal value returns without touching the chain or notifying anyone.
        Record current = (Record) SnapshotRegistry.firstReadable(this.stateRecord);
        if (current.value != value) {
            Record stateRecord = this.stateRecord;
            BaseSnapshot snapshot;
            synchronized (SnapshotRegistry.lock) {
                snapshot = SnapshotRegistry.currentSnapshot();
                ((Record) SnapshotRegistry.writableRecord(stateRecord, this, snapshot, current)).value = value;
            }
            // Notification happens outside the lock, with the same snapshot the write went to.
            SnapshotRegistry.notifyWrite(snapshot, this);
        }
    }

    public final long getLongValue() {
        return read();
    }

    public final void setLongValue(long value) {
        set(value);
    }

    public final Object getValue() {
        return Long.valueOf(read());
    }

    /**
     * Any Number is accepted and cut to a long, so 2.9 becomes 2; a non-Number throws
     * ClassCastException.
     */
    public final void setValue(Object value) {
        set(((Number) value).longValue());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeLong(read());
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + ((Record) SnapshotRegistry.firstReadable(this.stateRecord)).value + ")@" + hashCode();
    }

    /** The long as one snapshot id sees it. */
    public static final class Record extends ChainNode {
        public long value;

        public Record(long value, long snapshotId) {
            super(snapshotId);
            this.value = value;
        }

        @Override
        public final void link(ChainNode node) {
            this.value = ((Record) node).value;
        }

        /**
         * The new record starts with this record's value, so a fresh snapshot sees the last value
         * until it writes.
         */
        @Override
        public final ChainNode createNext(long snapshotId) {
            return new Record(value, snapshotId);
        }
    }
}
