package unnamed;

import java.util.HashMap;

/**
 * The savers whose state goes into an activity's saved state, each under its key. A saver put
 * under a key that is taken replaces the one there.
 */
public final class ComponentRegistry {
    public final HashMap<String, StateSaver> savers = new HashMap<>();

    public void register(String key, StateSaver saver) {
        savers.put(key, saver);
    }
}
