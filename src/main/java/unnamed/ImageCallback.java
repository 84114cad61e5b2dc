package unnamed;

import android.graphics.Bitmap;

/** On the main thread: gives an item slot its loaded icon, shows it and caches it by path. */
public final class ImageCallback implements Runnable {
    public final BitmapLoadTask2 task;
    public final Bitmap bitmap;

    public ImageCallback(BitmapLoadTask2 task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ImageOwner owner = task.owner;
        owner.icon = bitmap;
        if (owner.imageView != null) {
            owner.imageView.setImageBitmap(bitmap);
        }
        if (bitmap != null) {
            GameLauncher.bitmapCache.bitmaps.put(task.path, bitmap);
        }
    }
}
