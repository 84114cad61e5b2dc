package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * One request for the emoji font: the executor it loads on (set under lock) and the callbacks to
 * tell when it ends.
 */
public class FontRequestState {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;
    public final List<ExecutorShutdownCallback> listeners = new ArrayList<>();

    /** Adds a callback to tell when the request ends. */
    public void addListener(ExecutorShutdownCallback listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }
}
