/*
 * Runnable that finishes one bitmap load. It stores the bitmap on the task's holder, shows it in
 * the holder's icon view when there is one, and then caches it under the task's path in the shared
 * bitmap map.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;

public final class BitmapApplier implements Runnable {
    public final Bitmap bitmap;
    public final BitmapLoadTask task;

    public BitmapApplier(BitmapLoadTask bitmapLoadTask, Bitmap bitmap) {
        super();
        task = bitmapLoadTask;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        task.holder.thumbnail = bitmap;
        ImageView imageView = task.holder.iconView;
        // The thumbnail is kept even without a view, but with no view the bitmap is neither shown
        // nor cached.
        if (imageView == null)
            return;
        imageView.setImageBitmap(bitmap);
        HashMap<String, Bitmap> map = GameLauncher.bitmapCache.bitmaps;
        if (map == null)
            return;
        map.put(task.path, bitmap);
    }
}
