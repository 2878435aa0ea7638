/*
 * Snapshot-backed mutable value that can be written to a Parcel. Values live in a chain of
 * StateRecord objects headed by firstRecord, and reads resolve the record visible through
 * SnapshotRegistry. Writes obtain a writable record under SnapshotRegistry.lock, store the value,
 * then report the write. The MutationPolicy decides whether a new value counts as a change and
 * whether mergeRecords keeps the current record.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableState extends AbstractStateObject implements Parcelable, MutableState {

    public ParcelableMutableState(Object value, MutationPolicy mutationPolicy) {
        policy = mutationPolicy;
        // The first record is stamped with the id of whatever snapshot is current. When that is
        // not the global snapshot, a second record with id 1 and the same value is chained after
        // it.
        BaseSnapshot snapshot = SnapshotRegistry.currentSnapshot();
        StateRecord record = new StateRecord(snapshot.getId(), value);
        if (snapshot != SnapshotRegistry.globalSnapshot)
            record.next = new StateRecord(1L, value);
        firstRecord = record;
    }

    @Override
    public final ChainNode getFirstStateRecord() {
        return firstRecord;
    }

    @Override
    public final ChainNode mergeRecords(ChainNode previous, ChainNode current, ChainNode applied) {
        StateRecord previousRecord = (StateRecord)previous;
        StateRecord currentRecord = (StateRecord)current;
        StateRecord appliedRecord = (StateRecord)applied;
        // Merging succeeds only when the current and applied values are equivalent under the
        // policy, in which case the current record is kept; null means the records could not be
        // merged.
        if (policy.areEquivalent(currentRecord.value, appliedRecord.value))
            return current;
        return null;
    }

    @Override
    public final void prependStateRecord(ChainNode chainNode) {
        // Replaces the chain head with the given node, which must be a StateRecord or the cast
        // fails.
        firstRecord = (StateRecord)chainNode;
    }

    @Override
    public final MutationPolicy getPolicy() {
        return policy;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Object getValue() {
        return ((StateRecord)SnapshotRegistry.readable(firstRecord, this)).value;
    }

    @Override
    public final void setValue(Object obj) {
        StateRecord readable = (StateRecord)SnapshotRegistry.firstReadable(firstRecord);
        // A value equivalent to the readable one under the policy is ignored, so no record is
        // written and no write is reported.
        if (!policy.areEquivalent(readable.value, obj)) {
            StateRecord record = firstRecord;
            BaseSnapshot baseSnapshot;
            synchronized (SnapshotRegistry.lock) {
                baseSnapshot = SnapshotRegistry.currentSnapshot();
                ((StateRecord)SnapshotRegistry.writableRecord(record, this, baseSnapshot, readable)).value = obj;
            }
            // The write is reported after the lock is released, against the snapshot captured
            // inside it.
            SnapshotRegistry.notifyWrite(baseSnapshot, this);
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder();
        // Reads through firstReadable rather than through readable(firstRecord, this) as getValue
        // does.
        StateRecord record = (StateRecord)SnapshotRegistry.firstReadable(firstRecord);
        stringbuilder.append("MutableState(value=");
        stringbuilder.append(record.value);
        stringbuilder.append(")@");
        stringbuilder.append(hashCode());
        return stringbuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(getValue());
        // Parcel layout: the value, then a policy code, 0 for structural, 1 for never-equal, 2
        // for referential. An unknown policy logs and throws IllegalStateException. The
        // initial 1 is always overwritten.
        i = 1;
        if (!policy.equals(MutationPolicy.STRUCTURAL)) {
            if (policy.equals(MutationPolicy.NEVER_EQUAL)) {
                i = 1;
            } else
            if (policy.equals(MutationPolicy.REFERENTIAL)) {
                i = 2;
            } else {
                Logger.log("Only known types of MutableState's SnapshotMutationPolicy are supported");
                throw new IllegalStateException("Only known types of MutableState's SnapshotMutationPolicy are supported");
            }
        } else {
            i = 0;
        }
        parcel.writeInt(i);
    }

    public static final Parcelable.Creator<ParcelableMutableState> CREATOR = new ParcelableStateCreator();
    public final MutationPolicy policy;
    public StateRecord firstRecord;

}
