/*
 * Rebuilds a ParcelableMutableState from a parcel by reading the value, then an int code, and
 * mapping the code to a MutationPolicy.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ParcelableMutableState back in the order writeToParcel wrote it: the value, then the
 * policy code.
 */
public final class ParcelableStateCreator implements Parcelable.ClassLoaderCreator<ParcelableMutableState> {
    @Override
    public final ParcelableMutableState createFromParcel(Parcel parcel, ClassLoader loader) {
        // The one-argument createFromParcel passes null, so readValue then uses this class's
        // loader to create the stored value.
        if (loader == null) {
            loader = ParcelableStateCreator.class.getClassLoader();
        }
        Object value = parcel.readValue(loader);
        int code = parcel.readInt();
        MutationPolicy policy;
        // Codes 0, 1 and 2 select structural, never-equal and referential. Any other code throws
        // rather than guessing a policy.
        switch (code) {
            case 0:
                policy = MutationPolicy.STRUCTURAL;
                break;
            case 1:
                policy = MutationPolicy.NEVER_EQUAL;
                break;
            case 2:
                policy = MutationPolicy.REFERENTIAL;
                break;
            default:
                throw new IllegalStateException("Unsupported MutableState policy " + code + " was restored");
        }
        return new ParcelableMutableState(value, policy);
    }

    @Override
    public final ParcelableMutableState createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public final ParcelableMutableState[] newArray(int size) {
        return new ParcelableMutableState[size];
    }
}
