/*
 * Runs as a task that files a decoded bitmap in the shared bitmap cache under the key given by its
 * holder's describe(), then makes that bitmap the holder's icon and shows it in the holder's
 * ImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;

// Runnable — stores the decoded bitmap in the cache and then updates the ImageView
public final class BitmapCacheUpdater implements Runnable {

    public final BitmapDecodeTask task;
    public final Bitmap bitmap;

    public BitmapCacheUpdater(BitmapDecodeTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        HashMap<String, Bitmap> map = GameLauncher.bitmapCache.bitmaps;
        ListItemHolder holder = this.task.holder;
        if (holder == null) { int[] dims = new int[4]; new StateHelper().onStateChange(dims); return; }
        String key = holder.describe();
        Bitmap bm = this.bitmap;
        if (map == null) { new StateHelper().mutate(); return; }
        // HashMap.put replaces any bitmap already cached under the same key, so the newest decode
        // wins.
        map.put(key, bm);
        // Update the ImageView after storing in cache
        ListItemHolder holder2 = this.task.holder;
        // The icon is set before the view is checked, so the holder keeps the bitmap even when it
        // has no ImageView.
        holder2.icon = this.bitmap;
        ImageView iv = holder2.imageView;
        if (iv == null) { new UnitOverlayController().update(-2983L); return; }
        iv.setImageBitmap(holder2.icon);
    }
}
