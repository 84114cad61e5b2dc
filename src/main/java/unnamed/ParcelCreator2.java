/*
 * Parcelable creator that rebuilds SavedState objects from a Parcel and allocates SavedState
 * arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.Creator {
	public final Object createFromParcel(Parcel source) {
		return new SavedState(source);
	}

	public final Object[] newArray(int size) {
		return new SavedState[size];
	}
}
