package unnamed;

import java.util.ArrayList;

/**
 * Records event codes until they are flushed.
 */
public final class EventRecorder {
    public final ArrayList<Long> events = new ArrayList<>();

    public void record(long event) {
        events.add(event);
    }

    public void flush() {
        events.clear();
    }
}
