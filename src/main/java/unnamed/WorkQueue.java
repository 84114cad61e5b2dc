package unnamed;

import java.util.ArrayDeque;

/** Tasks waiting to run, oldest first; a new queue holds none. */
public final class WorkQueue {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    /** Takes the oldest task, or null when none waits. */
    public Runnable poll() {
        return tasks.poll();
    }

    /** Runs every waiting task, oldest first. */
    public void drain() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}
