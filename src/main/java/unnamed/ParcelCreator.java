/*
 * A Parcelable creator that rebuilds ParcelableState2 from a parcel. The one-argument form passes
 * a null class loader, and newArray makes a typed array of the given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableState2(parcel, (ClassLoader) null);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ParcelableState2(parcel, classLoader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableState2[size];
    }
}
