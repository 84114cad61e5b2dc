/*
 * Builds executors that run queued work one task at a time on a single named background thread,
 * which ends when idle and starts again when new work comes.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Executors for background loading. */
public final class ExecutorUtils {

    private ExecutorUtils() {
    }

    /** One background-priority thread named name, ended after 15 s without work. */
    public static ThreadPoolExecutor createExecutor(String name) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(), runnable -> {
                    Thread thread = new Thread(() -> {
                        // The priority is set inside the new thread because
                        // Process.setThreadPriority changes the thread that calls it.
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        runnable.run();
                    }, name);
                    return thread;
                });
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
