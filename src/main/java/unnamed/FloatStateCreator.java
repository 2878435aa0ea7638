/*
 * Rebuilds a MutableFloatStateImpl from a parcel by reading one float, and makes typed arrays for
 * the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back the single float MutableFloatStateImpl.writeToParcel writes.
 */
public final class FloatStateCreator implements Parcelable.Creator<MutableFloatStateImpl> {
    @Override
    public final MutableFloatStateImpl createFromParcel(Parcel parcel) {
        return new MutableFloatStateImpl(parcel.readFloat());
    }

    @Override
    public final MutableFloatStateImpl[] newArray(int size) {
        // The array comes back filled with nulls.
        return new MutableFloatStateImpl[size];
    }
}
