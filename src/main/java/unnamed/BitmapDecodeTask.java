package unnamed;

import android.graphics.Bitmap;

/**
 * Makes a guild member's icon off the list's thread, then hands it to BitmapCacheUpdater on the
 * launcher activity, which caches it and shows it in the row. The sprites are drawn by the
 * renderer, which this build lacks, so the icon is BitmapCache's placeholder figure.
 */
public final class BitmapDecodeTask implements Runnable {
    public final ListItemHolder holder;
    public final ImageHeader info;

    public BitmapDecodeTask(ListItemHolder holder, ImageHeader info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapCache.placeholder(null, null);
        GameLauncher.dispatcher.post(new BitmapCacheUpdater(this, bitmap));
    }
}
