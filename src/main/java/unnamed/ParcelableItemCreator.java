package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for ParcelableItem. newArray returns a typed ParcelableItem[], so unparcelled arrays
 * have that element type.
 */
public final class ParcelableItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableItem(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableItem[i];
    }
}
