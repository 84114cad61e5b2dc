package unnamed;

import android.util.LruCache;

/**
 * A cache that keeps at most maxSize entries, dropping the least recently used first.
 */
public class LayoutType<K, V> extends LruCache<K, V> {
    public LayoutType(int maxSize) {
        super(maxSize);
    }
}
