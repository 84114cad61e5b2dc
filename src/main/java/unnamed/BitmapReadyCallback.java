package unnamed;

import android.graphics.Bitmap;

/** On the main thread: gives a product row its loaded bitmap, shows it and caches it by key. */
public final class BitmapReadyCallback implements Runnable {
    public final BitmapLoadRunnable task;
    public final Bitmap bitmap;

    public BitmapReadyCallback(BitmapLoadRunnable task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ProductItemBinder item = task.item;
        item.bitmap = bitmap;
        if (item.imageView != null) {
            item.imageView.setImageBitmap(bitmap);
        }
        if (bitmap != null) {
            GameLauncher.bitmapCache.bitmaps.put(task.key, bitmap);
        }
    }
}
