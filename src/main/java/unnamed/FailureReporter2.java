package unnamed;

import android.util.Log;

/**
 * Reports to the log that a step failed.
 */
public final class FailureReporter2 {
    public void report() {
        Log.e("FailureReporter2", "failure");
    }
}
