package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ParcelableIntState from a Parcel and makes typed arrays of them.
 */
public final class ParcelableIntStateCreator implements Parcelable.Creator<ParcelableIntState> {
    @Override
    public ParcelableIntState createFromParcel(Parcel source) {
        return new ParcelableIntState(source);
    }

    @Override
    public ParcelableIntState[] newArray(int size) {
        return new ParcelableIntState[size];
    }
}
