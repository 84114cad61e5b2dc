package unnamed;

/**
 * Hands a finished task's result to its callback, on whatever thread runs it.
 */
public final class ResultRunnable implements Runnable {
    public final ResultCallback callback;
    public final Object result;

    public ResultRunnable(ResultCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        callback.onResult((ResultData) result);
    }
}
