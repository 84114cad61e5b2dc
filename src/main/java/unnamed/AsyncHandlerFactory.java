/*
 * Creates an asynchronous Handler on the given Looper through Handler.createAsync, which needs API
 * 28.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
