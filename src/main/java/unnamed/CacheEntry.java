package unnamed;

import java.util.HashMap;

/**
 * An entry that keeps objects by key; clear drops them. NameTable.release closes the closeable
 * ones first, holding the map's lock.
 */
public final class CacheEntry {
    public final HashMap<String, Object> cache = new HashMap<>();

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }
}
