package unnamed;

import android.graphics.Bitmap;

/** On the main thread: caches a loader's bitmap by path and hands it to the loader's receiver. */
public final class BitmapDelivery implements Runnable {
    public final BitmapLoader loader;
    public final Bitmap bitmap;

    public BitmapDelivery(BitmapLoader loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (bitmap != null) {
            GameLauncher.bitmapCache.bitmaps.put(loader.path, bitmap);
        }
        if (loader.mainThread != null) {
            loader.mainThread.onBitmap(loader.path, bitmap);
        }
    }
}
