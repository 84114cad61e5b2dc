package unnamed;

import android.util.Log;

/**
 * Reports an error of the native side to the log.
 */
public final class CompatReportErrorAdapter {
    public void printNativeError() {
        Log.e("CompatReportErrorAdapter", "native error");
    }
}
