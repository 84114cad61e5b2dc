package unnamed;

import android.content.res.ColorStateList;
import android.util.SparseArray;

/**
 * Tint lists kept by resource id; clear empties it.
 */
public class TintCache {
    public final SparseArray<ColorStateList> tints = new SparseArray<>();

    public void clear() {
        tints.clear();
    }
}
