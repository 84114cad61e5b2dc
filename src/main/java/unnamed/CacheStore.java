package unnamed;

import java.util.HashMap;

/** Cached objects by key, kept until purged. */
public final class CacheStore {
    public final HashMap<Object, Object> entries = new HashMap<>();

    public void purge() {
        entries.clear();
    }
}
