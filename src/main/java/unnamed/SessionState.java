package unnamed;

import java.util.HashMap;

/**
 * Values kept for one session; clear drops them.
 */
public final class SessionState {
    public final HashMap<String, Object> values = new HashMap<>();

    public void clear() {
        values.clear();
    }
}
