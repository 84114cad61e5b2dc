/*
 * Holds queued objects until drain, which discards them all without handling any.
 */
package unnamed;

import java.util.ArrayDeque;

/** Objects queued until drained. */
public final class QueueBuffer {
    public final ArrayDeque<Object> queue = new ArrayDeque<>();

    public void drain() {
        queue.clear();
    }
}
