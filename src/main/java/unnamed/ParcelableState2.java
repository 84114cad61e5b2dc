package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * A view's saved state that holds only its superclass's state; the loader reads that back.
 */
public class ParcelableState2 extends AbsSavedState {
    public ParcelableState2(Parcelable superState) {
        super(superState);
    }

    public ParcelableState2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
