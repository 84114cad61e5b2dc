package unnamed;

import java.util.LinkedList;

/**
 * Runs posted tasks one after another on its own named thread.
 */
public class TaskQueueThread implements SocketWriter
{
    /**
     * Tasks waiting to run, taken in posting order by {@link #next()}.
     */
    public LinkedList<Runnable> queue = new LinkedList<>();

    /**
     * The thread that runs the tasks; its monitor is used to wait for and
     * signal new tasks.
     */
    public Thread thread;

    /**
     * Creates the queue and starts its thread under the given name.
     */
    public TaskQueueThread(String name)
    {
        // The worker starts as soon as the queue is built.
        thread = new Thread(new RefreshLoop(this), name);
        thread.start();
    }

    /**
     * Runs queued tasks forever, waiting up to a second whenever the queue
     * is empty.
     */
    public void loop() throws InterruptedException
    {
        while(true) {
            Runnable task = next();
            if (task != null) {
                task.run();
            } else {
                synchronized (thread) {
                    // The wait is capped at one second, so a notify that lands between next()
                    // returning null and this wait delays a task by at most a second.
                    thread.wait(1 * 1000);
                }
            }
        }
    }
    /**
     * Queues a task to run on the worker thread and wakes that thread.
     *
     * @param task the task to execute on the dedicated thread
     */
    @Override
    public final synchronized void post(Runnable task)
    {
        // The queue and thread monitors are taken one after the other, never nested.
        synchronized (queue) {
            queue.add(task);
        }

        synchronized (thread) {
            thread.notify();
        }
    }

    /** Queues the task on the worker thread once delayMillis have passed. */
    public final void post(Runnable task, long delayMillis)
    {
        GameLauncher.dispatcher.post(() -> post(task), delayMillis);
    }

    /**
     * Returns null when the queue is empty. Tasks run outside any lock, so a task may post further
     * tasks.
     */
    public final synchronized Runnable next()
    {
        synchronized (queue) {
            return queue.poll();
        }
    }

}
