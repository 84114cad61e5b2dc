/*
 * Fetches the emoji font through FontProvider. On success it hands executor to the returned
 * request state under that state's lock, then registers an ExecutorShutdownCallback carrying
 * callback and executor. Any Throwable lands in the catch block, which reports it to
 * callback.onFailed and shuts the executor down. That includes the exception thrown when fetch
 * returns null and a failed cast of the result's value.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.ThreadPoolExecutor;

public final class FontLoadTask implements Runnable {
    public final EmojiInitializer initializer;
    public final EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public FontLoadTask(EmojiInitializer init, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        initializer = init;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void run() {
        try {
            FontResult fontResult = FontProvider.fetch(initializer.context);

            if (fontResult == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

            FontRequestState fontRequestState = (FontRequestState) fontResult.value;

            // The executor is assigned before the listener is added on the following statement.
            synchronized (fontRequestState.lock) {
                fontRequestState.executor = executor;
            }

            fontResult.value.addListener(new ExecutorShutdownCallback(callback, executor));
        } catch (Throwable t) {
            callback.onFailed(t);
            executor.shutdown();
        }
    }
}
