/*
 * Stores one float in a chain of snapshot-stamped records reached through stateRecord. Reads ask
 * SnapshotRegistry.readable for the record visible to the current snapshot. Writes first compare
 * with the first readable record. While holding SnapshotRegistry.lock, they then get a writable
 * record for the current snapshot and store the float in it. The write is reported after the lock
 * is released. Merging conflicting writes succeeds only when both sides hold the same float.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class MutableFloatStateImpl extends AbstractStateObject
  implements Parcelable, FloatState {
  public static final Parcelable.Creator<MutableFloatStateImpl> CREATOR = new FloatStateCreator();
  public FloatStateRecord stateRecord;

  public MutableFloatStateImpl(float value) {
    BaseSnapshot transaction = SnapshotRegistry.currentSnapshot();
    // The first record carries the id of the snapshot active at construction; when that is not the
    // global snapshot, a second record stamped with id 1 is chained behind it.
    FloatStateRecord anonymousRecord = new FloatStateRecord(value, transaction.getId());
    if (transaction != SnapshotRegistry.globalSnapshot) {
      anonymousRecord.next = new FloatStateRecord(value, 1L);
    }

    this.stateRecord = anonymousRecord;
  }

  @Override
  public final ChainNode getFirstStateRecord() {
    return this.stateRecord;
  }

  @Override
  public final ChainNode mergeRecords(ChainNode previous, ChainNode current, ChainNode applied) {
    // Returns current when current and applied hold equal floats, otherwise null; previous is
    // never read. Example: 2.0 and 2.0 give current, while 2.0 and 3.0 give null.
    FloatStateRecord r1 = (FloatStateRecord) current;
    if (r1.value == ((FloatStateRecord) applied).value) {
      return current;
    }
    return null;
  }

  @Override
  public final void prependStateRecord(ChainNode value) {
    this.stateRecord = (FloatStateRecord) value;
  }

  @Override
  public final MutationPolicy getPolicy() {
    return MutationPolicy.STRUCTURAL;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public final float getFloat() {
    return ((FloatStateRecord) SnapshotRegistry.readable(this.stateRecord, this)).value;
  }

  @Override
  public final Object getValue() {
    return Float.valueOf(this.getFloat());
  }

  public final void setFloat(float newFloat) {
    FloatStateRecord current = (FloatStateRecord) SnapshotRegistry.firstReadable(this.stateRecord);
    // An equal value skips the lock, the new record and the notification; NaN never compares
    // equal, so setting NaN always takes the write path.
    if (current.value != newFloat) {
      FloatStateRecord stateRecord = this.stateRecord;
      BaseSnapshot snapshot;
      synchronized (SnapshotRegistry.lock) {
        snapshot = SnapshotRegistry.currentSnapshot();
        FloatStateRecord applied = (FloatStateRecord) SnapshotRegistry.writableRecord(stateRecord, this, snapshot, current);
        applied.value = newFloat;
      }

      // The write is reported after leaving the lock, for the snapshot captured inside it.
      SnapshotRegistry.notifyWrite(snapshot, this);
    }
  }

  // The names FloatState callers use for getFloat and setFloat.
  public final float getFloatValue() {
    return this.getFloat();
  }

  public final float floatValue() {
    return this.getFloat();
  }

  public final void setFloatValue(float value) {
    this.setFloat(value);
  }

  @Override
  public final void setValue(Object value) {
    this.setFloat(((Number) value).floatValue());
  }

  @Override
  public final String toString() {
    return "MutableFloatState(value="
      + ((FloatStateRecord) SnapshotRegistry.firstReadable(this.stateRecord)).value
      + ")@"
      + this.hashCode();
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    out.writeFloat(this.getFloat());
  }
}
