package unnamed;

import java.util.HashMap;

/**
 * Values cached by key while the cache is valid. Invalidating or releasing it drops them.
 */
public final class Cache {
    public final HashMap<Object, Object> values = new HashMap<>();
    public boolean valid = true;

    public void invalidate() {
        values.clear();
        valid = false;
    }

    public void release() {
        values.clear();
    }
}
