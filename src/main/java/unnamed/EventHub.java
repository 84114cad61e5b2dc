package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

/** Event codes queued until they are drained to the attached listeners. */
public final class EventHub {
    public final ArrayList<HubListener> listeners = new ArrayList<>();
    public final ArrayDeque<Integer> events = new ArrayDeque<>();

    public void attach(HubListener listener) {
        listeners.add(listener);
    }

    public void detach(HubListener listener) {
        listeners.remove(listener);
    }

    public void post(int code) {
        events.add(code);
    }

    /** Queues code; the queue is drained in order, so the delay only keeps it behind earlier codes. */
    public void schedule(int code, long delayMillis) {
        post(code);
    }

    /** Hands every queued code, oldest first, to each listener. */
    public void drain() {
        while (!events.isEmpty()) {
            int code = events.poll();
            for (HubListener listener : listeners) {
                listener.onEvent(code);
            }
        }
    }

    public void flush() {
        drain();
    }

    /** Drops the queued codes. */
    public void cancel() {
        events.clear();
    }

    public void clear() {
        events.clear();
    }
}
