/*
 * Keeps a CrashHandler, a thread and a throwable given at construction, and when run passes the
 * thread and throwable to the handler's handle method. Nothing is handed on when the handler is
 * null.
 */
package unnamed;

public final class UncaughtExceptionRunnable implements java.lang.Runnable
{
    public final java.lang.Thread       thread;
    public final java.lang.Throwable    error;
    public final unnamed.CrashHandler   crashHandler;

    public UncaughtExceptionRunnable (final CrashHandler _crashHandler, final java.lang.Thread _thread, final java.lang.Throwable _error)
    {
        this.crashHandler = _crashHandler;
        this.thread = _thread;
        this.error = _error;
    }

    @Override
    public final void run()
    {
        final CrashHandler crashHandler = this.crashHandler;
        final java.lang.Thread thread = this.thread;
        final java.lang.Throwable error = this.error;
        if (crashHandler == null)
        {
            new LuaCloser().close();
            return;
        }
        // The thread and error are passed along exactly as they were given to the constructor.
        crashHandler.handle(thread, error);
    }
}
