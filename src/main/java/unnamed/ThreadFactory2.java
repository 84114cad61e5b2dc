package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the worker threads of AppExecutor's pool, numbered in the order they are made.
 */
public final class ThreadFactory2 implements ThreadFactory {
    public final AtomicInteger count = new AtomicInteger();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "app_io_" + count.getAndIncrement());
    }
}
