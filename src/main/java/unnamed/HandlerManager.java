package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the handler that service work is posted to, on the main thread.
 */
public final class HandlerManager {
    public Handler serviceHandler;

    public void initializeServiceHandler() {
        serviceHandler = new Handler(Looper.getMainLooper());
    }

    public void resetServiceHandler() {
        serviceHandler = null;
    }
}
