/*
 * Runnable that delivers a loaded bitmap. It stores the bitmap on the task's holder and shows it
 * in the holder's ImageView when one is set. Then it records the bitmap in the launcher's shared
 * bitmap map under the task's name.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;

public final class BitmapApplyRunnable implements Runnable
{
    ///// Methods
    public BitmapApplyRunnable(BitmapLoadTask4 task, Bitmap bitmap)
    {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run()
    {
        ImageHolder holder = task.holder;
        Bitmap bm = this.bitmap;
        // The bitmap is stored on the holder before the view check, so the holder keeps it even
        // when it has no ImageView.
        holder.bitmap = bm;

        ImageView imageView = holder.imageView;
        if (imageView != null) {
            if (imageView == null) {
                new ViewNullHandler().handle(-24134L);
                return;
            }
            imageView.setImageBitmap(bm);
        }

        HashMap<String, Bitmap> cache = GameLauncher.bitmapCache.bitmaps;
        String key = task.name;
        Bitmap bitmap = this.bitmap;

        // If the shared map is missing, the handler runs and nothing is cached, but the holder and
        // view have already been updated.
        if (cache == null) {
            new CacheNullHandler().handle();
            return;
        }

        // A later bitmap with the same name replaces the earlier entry.
        cache.put(key, bitmap);
    }

    ///// Fields
    public final BitmapLoadTask4 task;
    public final Bitmap bitmap;
}
