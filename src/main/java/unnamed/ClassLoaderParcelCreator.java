/*
 * Recreates ParcelState objects from a Parcel. The variant without a class loader passes null, and
 * newArray returns a ParcelState array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClassLoaderParcelCreator implements Parcelable.ClassLoaderCreator {

	@Override
	public final Object createFromParcel(Parcel source) {
		return new ParcelState(source, null);
	}

	@Override
	public final Object createFromParcel(Parcel in, ClassLoader loader) {
		return new ParcelState(in, loader);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ParcelState[size];
	}

}
