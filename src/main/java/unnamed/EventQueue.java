package unnamed;

import java.util.ArrayDeque;

/** A first-in first-out queue of events: posted codes, queued events and entries. */
public final class EventQueue {

    /** Queue of the comment blocks that the packet handlers post. */
    private static final EventQueue BLOCKS = new EventQueue();

    private final ArrayDeque<Object> events = new ArrayDeque<>();

    /** Queues a comment block that a packet brought. */
    public static void post(CommentBlock block) {
        BLOCKS.events.add(block);
    }

    public void post(QueuedEvent event) {
        events.add(event);
    }

    /** Queues an event code. */
    public void post(int code) {
        events.add(code);
    }

    public void enqueue(QueueEntry entry) {
        events.add(entry);
    }

    /** Takes the oldest event, or null when the queue is empty. */
    public Object poll() {
        return events.poll();
    }

    /** Drops up to count of the oldest events. */
    public void discard(int count) {
        for (int i = 0; i < count && !events.isEmpty(); i++) {
            events.poll();
        }
    }

    public void clear() {
        events.clear();
    }

    /** Drops every queued event. */
    public void flush() {
        events.clear();
    }
}
