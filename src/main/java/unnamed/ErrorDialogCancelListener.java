package unnamed;

import android.content.DialogInterface;


/**
 * Forwards cancellation of the error dialog to the crash handler.
 */
public final class ErrorDialogCancelListener implements DialogInterface.OnCancelListener {
    
    /**
     * The crash handler to notify.
     */
    public final CrashHandler handler;
    
    /**
     * The thread that errored, causing a crash.
     */
    public final Thread thread;
    
    /**
     * The actual error that crashed.
     */
    public final Throwable error;
    
    /**
     * Sets up variables
     * @param handler The crash handler.
     * @param thread The thread that paniced.
     * @param error The error that stopped the thread.
     */
    public ErrorDialogCancelListener(CrashHandler handler, Thread thread, Throwable error) {
        this.handler = handler;
        this.thread = thread;
        this.error = error;
    }

    /**
     * Handles actual code in cancellation.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        final CrashHandler handler = this.handler;
        final Thread thread = this.thread;
        final Throwable error = this.error;
        
        if(handler == null){
            (new LinearLayoutManager())._͕̤́();
            return;
        }
        
        // Cancelling the dialog passes the stored thread and error on unchanged, as if the crash
        // were reported directly. The constructor does not check either one for null.
        handler.handle(thread, error);
    }
}
