package unnamed;

import android.util.Log;

/**
 * Logs that a fault happened.
 */
public final class FaultLogger {
    public void logError() {
        Log.e("FaultLogger", "fault");
    }
}
