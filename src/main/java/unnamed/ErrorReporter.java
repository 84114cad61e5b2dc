package unnamed;

import android.util.Log;

/**
 * Reports errors to the system log. The calls without a message have nothing to report.
 */
public class ErrorReporter {
    public static void report(String message) {
        Log.w("ErrorReporter", message);
    }

    public void report() {
    }

    public void reportError(ErrorInfo info) {
    }

    public void reportNoObjects() {
    }

    public void reportNoText() {
    }

    public void registerObject() {
    }

    public void fail() {
    }

    public void log() {
    }

    public void flush() {
    }

    public void reset() {
    }
}
