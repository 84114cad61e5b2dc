package unnamed;

/**
 * The sending side of the game connection, as most screens see it: every enqueue, push, add and
 * send hands the packet to {@link #dispatch(Writable)}. It also keeps the clock sync with the
 * server.
 */
public abstract class CommandQueue extends TaskQueue {

    /** Client time, in ms, when the last clock sync was sent. */
    public long lastTime;
    /** Round trip of the last clock sync, in ms. */
    public long elapsed;
    /** Server time, in ms, at the last clock sync, less half the round trip. */
    public long offset;

    /** Queues the packet for the connection. */
    public abstract void dispatch(Writable packet);

    public final void enqueue(Writable packet) {
        dispatch(packet);
    }

    public final void push(Writable packet) {
        dispatch(packet);
    }

    public final void add(Writable packet) {
        dispatch(packet);
    }

    public final void send(Writable packet) {
        dispatch(packet);
    }
}
