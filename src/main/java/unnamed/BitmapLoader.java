/*
 * Runs the shared bitmap cache's load for path on whatever thread executes it. It then posts a
 * BitmapDelivery to the dispatcher, pairing this loader (and its mainThread) with the loaded
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLoader implements Runnable {
    public final MainThread mainThread;
    public final String path;

    public BitmapLoader(MainThread mainThread, String path) {
        this.mainThread = mainThread;
        this.path = path;
    }

    @Override
    public final void run() {
        try {
            Bitmap loaded = GameLauncher.bitmapCache.load(path);
            GameLauncher.dispatcher.post(new BitmapDelivery(this, loaded));
        } catch (ResourceException e) {
            // nothing is delivered when the bitmap cannot be loaded
        }
    }
}
