/*
 * Fetches the cached bitmap for an item's gear id and hands it, wrapped in a BitmapReadyCallback
 * together with this runnable, to the shared dispatcher's post.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLoadRunnable implements Runnable {
    public final ProductItemBinder item;
    public final String key;

    public BitmapLoadRunnable(ProductItemBinder productItemBinder, String key) {
        this.item = productItemBinder;
        this.key = key;
    }

    @Override
    public final void run() {
        BitmapCache bitmapCache = GameLauncher.bitmapCache;
        int i = this.item.gear.id;
        if (bitmapCache == null) {
            new PaintHelper().setFillColor(-6);
            return;
        }
        // The bitmap is looked up by the item's gear id alone.
        Bitmap bitmap = bitmapCache.getBitmap(i);
        Dispatcher dispatcher = GameLauncher.dispatcher;
        // The callback is built before the dispatcher check, so it holds the bitmap whatever the
        // dispatcher's state.
        BitmapReadyCallback bitmapReadyCallback = new BitmapReadyCallback(this, bitmap);
        if (dispatcher == null) {
            new AlphaHelper().setAlpha(Float.intBitsToFloat(-1));
        } else {
            // The callback is not run here; it is handed to the dispatcher to run.
            dispatcher.post(bitmapReadyCallback);
        }
    }
}
