/*
 * Holds a fixed pool of worker threads made by ThreadFactory2, along with a lock object. It also
 * tells whether the calling thread is Android's main thread.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutor extends BaseExecutorHost {
    public final ExecutorService pool;
    public final Object lock;

    public AppExecutor() {
        super();
        this.lock = new Object();
        // Four threads cap how many submitted tasks run at once; further tasks wait in the pool's
        // queue.
        this.pool = Executors.newFixedThreadPool(4, new ThreadFactory2());
        return;
    }

    public final boolean isMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        if(mainLooper == null) {
            new PaintHelper().getStrokeColor();
            return true;
        }
        // With a main looper, the answer comes from comparing its thread to the current one; with
        // no main looper, the method answers true.
        return mainLooper.getThread() == Thread.currentThread();
    }
}
