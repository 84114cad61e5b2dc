/*
 * Reads the asset named by the message from the configured asset root, then posts a ResponseTask
 * wrapping this runnable through the shared dispatcher's runOnUiThread.
 */
package unnamed;

public final class ChatSendRunnable implements Runnable {

    public final String message;

    public ChatSendRunnable(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            // A failed read is ignored, so the response task is still posted.
            AssetSource.read(AppFlags.assetRoot, message, false, 2, null);
        } catch (ResourceException ignored) {
        }

        Dispatcher dispatcher = GameLauncher.dispatcher;
        ResponseTask task = new ResponseTask(this);
        if (dispatcher == null) {
            new BufferSlicer().slice();
            return;
        }

        dispatcher.runOnUiThread(task);
    }
}
