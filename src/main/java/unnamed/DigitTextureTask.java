package unnamed;

/** Queues the damage digits' atlas for upload to GL after new digit images were added to it. */
public final class DigitTextureTask implements Runnable {
    @Override
    public void run() {
        AppTaskQueue queue = GameLauncher.selection.surface;
        if (queue != null) {
            queue.enqueue(GameLauncher.selection.renderer.atlas, false);
        }
    }
}
