package unnamed;

import android.graphics.Bitmap;

/**
 * Runs on the UI thread once a hotkey's item sprite is fetched: draws it and shows it as the
 * hotkey's icon.
 */
public final class FetchCallback implements Runnable {
    public final FetchItemRunnable fetch;
    public final FrameSpec spec;

    public FetchCallback(FetchItemRunnable fetch, FrameSpec spec) {
        this.fetch = fetch;
        this.spec = spec;
    }

    @Override
    public final void run() {
        BitmapCache cache = GameLauncher.bitmapCache;
        if (cache == null || fetch.hotkey.icon == null) {
            return;
        }
        Bitmap bitmap = cache.render(spec, null, 0, 0, 0, 0, 1);
        fetch.hotkey.icon.setImageBitmap(bitmap);
    }
}
