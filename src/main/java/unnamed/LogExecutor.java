/*
 * Passes every message it receives on to ErrorLogger.log.
 */
package unnamed;

public final class LogExecutor extends BaseExecutorHost {
    @Override
    public final void onMessage(String message) {
        ErrorLogger.log(message);
    }
}
