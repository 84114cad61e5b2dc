package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

/**
 * The app's screen as a task queue: it is the Context that resources are looked up in, and tasks
 * posted to it run in posting order on the main thread.
 */
public class TaskQueue extends ComponentActivity implements SocketWriter {

    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    /**
     * Queues the task and has the main thread run it, one task a message, so that it keeps its
     * place among what other threads post to the main thread in the meantime.
     */
    public final void post(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
        new Handler(Looper.getMainLooper()).post(this::runNext);
    }

    private void runNext() {
        Runnable task;
        synchronized (tasks) {
            task = tasks.poll();
        }
        if (task != null) {
            task.run();
        }
    }

    /** Runs the queued tasks in posting order on the calling thread. */
    public final void process() {
        while (true) {
            Runnable task;
            synchronized (tasks) {
                task = tasks.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }

    public final void flush() {
        process();
    }

    public final void drain() {
        process();
    }

    /** Drops the queued tasks. */
    public final void clear() {
        synchronized (tasks) {
            tasks.clear();
        }
    }
}
