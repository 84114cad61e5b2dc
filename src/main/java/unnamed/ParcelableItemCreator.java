package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for FullSpanItem. newArray returns a typed FullSpanItem[], so unparcelled arrays
 * have that element type.
 */
public final class ParcelableItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new FullSpanItem(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new FullSpanItem[i];
    }
}
