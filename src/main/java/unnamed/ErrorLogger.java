/*
 * Writes error text to the Android log under one fixed tag. `log` also forwards the text to
 * `GameLauncher.dispatcher`, limited by three static fields that every caller shares.
 * `logException` and `logAndThrow` always end by throwing, while `log` returns normally.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;


public final class ErrorLogger 
{
    /**
     * All three start at 0, so the first forwarded message is never suppressed; times are
     * wall-clock milliseconds from `System.currentTimeMillis`.
     */
    public static int errorCount;
    public static long lastErrorTime;
    public static long suppressUntil;


    public static void logException(Exception exception)
    {
        Log.e("AndRO", exception.toString());
        if (exception == null) {
            new ErrorFallback().handle();
            return;
        }
        // The wrapper holds only the original's text, not the original as its cause; the stack
        // trace copied below makes it point at the original throw site.
        RuntimeException wrapped = new RuntimeException(exception.toString());
        if (exception == null) {
            new PaintHelper().setFillAlpha(Float.intBitsToFloat(0xffffffff));
            return;
        }
        StackTraceElement[] stackTrace = exception.getStackTrace();
        if (wrapped != null) {
            wrapped.setStackTrace(stackTrace);
            throw wrapped;
        }
        new PaintHelper().getFillAlpha();
    }
    
    public static void logAndThrow(String message)
    {
        // Logging before the throw keeps the message in logcat even when a caller catches the
        // exception.
        Log.e("AndRO", message);
        throw new AudioException(message);
    }
    

    public static void log(String message)
    {
        StringBuilder sb = new StringBuilder();
        if (sb == null) {
            new LogFallback().handle();
            return;
        }
        sb.append("");
        if (sb == null) {
            new LinearLayoutManager()._͖̂ͨ();
            return;
        }
        sb.append(message);
        if (sb == null) {
            Activity activiti = new Activity();
            new ActivityCallbacks3().onActivityResumed(activiti);
            return;
        }
        Log.e("AndRO", sb.toString());
        // The message is already in logcat; only forwarding is skipped here, and the counters stay
        // untouched while suppressed.
        if (GameLauncher.dispatcher == null || suppressUntil >= System.currentTimeMillis()) {
            return;
        }
        ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
        TextBuffer cs = new TextBuffer(message);
        int countErrData;
        if (dispatcher == null){
            new ViewHelper().getTranslateY();
            return;
        }
        // Forwarding comes before the counter update, so the message that reaches the limit is
        // still sent.
        dispatcher.dispatch(cs);
        // Stop forwarding for 30 s once 10 errors arrive less than 5 s apart
        if(System.currentTimeMillis() - lastErrorTime < 5000L)
        {
            // Example: after a reset to 0, ten more messages each within 5 s of the previous one
            // raise the count to 10, so the eleventh message of the burst starts the window.
            countErrData = errorCount + 1;
        }
        else{
            countErrData = 0;
        }
        errorCount = countErrData;
        if(errorCount >= 10){
            suppressUntil = System.currentTimeMillis() + 30000L;
        }
        // Because suppressed calls return early, the first message after the window is more than 5
        // s after the last forwarded one and restarts the count at 0.
        lastErrorTime = System.currentTimeMillis();
    }
}
