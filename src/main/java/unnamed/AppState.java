/*
 * Lazily creates one shared AppState with double-checked locking on a volatile field; it counts as
 * ready only while its executor is set and reports being on the main thread.
 */
package unnamed;

public final class AppState extends BaseExecutorHost {
    public static volatile AppState instance;
    public AppExecutor initialExecutor;
    public AppExecutor executor = initialExecutor = new AppExecutor();

    public static AppState getInstance() {
        if (AppState.instance != null)
            return AppState.instance;

        synchronized (AppState.class) {
            if (AppState.instance == null)
                AppState.instance = new AppState();
        }

        return AppState.instance;
    }

    public final boolean isReady() {
        return this.executor != null && this.executor.isMainThread();
    }
}
