package unnamed;

/**
 * Where the work for a connection is posted: the packets received on it are handled on the
 * writer's thread, one after another.
 */
public interface SocketWriter {

    /** Queues the task to run on the writer's thread. */
    void post(Runnable task);
}
