/*
 * Holds per-id samples, per-id names, an id set and a pending queue, all created empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public final class ViewState {
    public HashMap<Integer, TimedSamples> samples = new HashMap<>();
    public PendingQueue pending = new PendingQueue();
    public HashMap<Integer, String> names = new HashMap<>();
    public HashSet<Integer> ids = new HashSet<>();
}
