package unnamed;

import android.util.Log;

/** Writes notes and warnings from the data readers to the system log. */
public final class Logger {
    private static final String TAG = "AndRO";

    private Logger() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
