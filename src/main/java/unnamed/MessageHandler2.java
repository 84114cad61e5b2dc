/*
 * Scroll callback that, when an image is ready, enqueues a ShortWritable of 2 plus the owner's
 * index on the dispatcher queue. Index 3 sends 5. onDone does nothing.
 */
package unnamed;

public final class MessageHandler2 implements ScrollCallback {

    @Override
    public final void onImageReady(ImageOwner imageOwner) {
        CommandQueue commandQueue = GameLauncher.dispatcher;
        ShortWritable shortWritable = new ShortWritable(2 + imageOwner.index);
        if (commandQueue == null)
            return;
        commandQueue.enqueue(shortWritable);
    }

    @Override
    public final void onDone() {
    }
}
