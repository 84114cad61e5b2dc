/*
 * Holds Playable listeners in a copy-on-write list, so each iteration works on a snapshot while
 * others add or remove.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList<Playable> listeners = new CopyOnWriteArrayList<>();

    public ListenerRegistry() {
        new HashMap<>();
    }
}
