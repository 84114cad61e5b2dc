/*
 * Thread that applies its own Android priority value before running the wrapped Runnable.
 */
package unnamed;

public final class PriorityThread extends Thread
{
    public final int priority;

    public PriorityThread(Runnable run, String name, int priority)
    {
        super(run, name);
        this.priority = priority;
    }

    @Override
    public final void run()
    {
        // This is set inside run because setThreadPriority(int) affects the calling thread, which
        // is this thread only once it has started.
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
