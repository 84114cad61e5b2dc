package unnamed;

import android.graphics.Bitmap;

/**
 * Runs on the UI thread once a hotkey's unit sprite is built (MessageSendTask): draws it and shows
 * it as the hotkey's icon, as FetchCallback does for items.
 */
public final class ResponseCallback implements Runnable {
    public final MessageSendTask task;
    public final FrameSpec spec;

    public ResponseCallback(MessageSendTask task, FrameSpec spec) {
        this.task = task;
        this.spec = spec;
    }

    @Override
    public final void run() {
        BitmapCache cache = GameLauncher.bitmapCache;
        if (cache == null || task.item.icon == null) {
            return;
        }
        Bitmap bitmap = cache.render(spec, null, 0, 0, 0, 0, 1);
        task.item.icon.setImageBitmap(bitmap);
    }
}
