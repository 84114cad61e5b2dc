package unnamed;

import android.util.Log;

/**
 * Reports to the log that a fault happened.
 */
public final class FaultReporter {
    public void report() {
        Log.e("FaultReporter", "fault");
    }
}
