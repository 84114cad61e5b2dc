/*
 * Runs a Callable on whatever thread executes this Runnable. It wraps the result with the callback
 * in a ResultRunnable and posts that to the given Handler, so the callback runs on that handler's
 * thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public final class AsyncResultTask<T> implements Runnable {
    public Callable<T> callable;
    public ResultCallback callback;
    public Handler handler;

    public AsyncResultTask(Handler handler, Callable callable, ResultCallback resultCallback) {
        this.callable = callable;
        this.callback = resultCallback;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object tCall = null;
        // An exception from call is discarded, and the callback receives null instead.
        try {
            tCall = this.callable.call();
        } catch (Exception e) {
        }
        ResultCallback resultCallback = this.callback;
        Handler handler = this.handler;
        ResultRunnable resultRunnable = new ResultRunnable(resultCallback, tCall);
        if (handler == null) {
            new SessionHolder().release();
            return;
        }
        handler.post(resultRunnable);
    }
}
