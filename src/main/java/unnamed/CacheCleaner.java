package unnamed;

import java.util.HashMap;

/**
 * A cache of entries by key; clean empties it.
 */
public class CacheCleaner {
    public final HashMap<Object, Object> entries = new HashMap<>();

    public void clean() {
        entries.clear();
    }
}
