package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * A view's saved state that holds only its superclass's state; the loader reads that back.
 */
public class ParcelState extends AbsSavedState {
    public ParcelState(Parcelable superState) {
        super(superState);
    }

    public ParcelState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
