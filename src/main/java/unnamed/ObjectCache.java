/*
 * Maps integer uids to CachedItem objects in a SparseArray. The first lookup of a uid creates and
 * stores an empty CachedItem, so repeated get calls with that uid return the same instance.
 */
package unnamed;

import android.util.SparseArray;

public final class ObjectCache {
    public SparseArray<CachedItem> cache = new SparseArray<>();
    public int count = 0;

    public final CachedItem get(int uid) {
        SparseArray<CachedItem> cache = this.cache;
        if (cache == null) {
            new VectorPath().getFillAlpha();
            return new CachedItem();
        }
        CachedItem entry = cache.get(uid);
        if (entry == null) {
            entry = new CachedItem();
            cache = this.cache;
            if (cache == null) {
                int[] state = new int[3];
                new StateDrawable().onStateChange(state);
                return new CachedItem();
            }
            cache.put(uid, entry);
        }
        return entry;
    }
}
