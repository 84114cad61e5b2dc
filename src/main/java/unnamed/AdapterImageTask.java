package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Draws one race picture of the create-character popup (the doram picture for the popup's doram
 * image, the human one otherwise) through the bitmap cache and posts it for the view.
 */
public final class AdapterImageTask implements Runnable {
    public final HostScreen screen;
    public final ImageView view;
    public final int mode;

    public AdapterImageTask(HostScreen screen, ImageView view, int mode) {
        this.screen = screen;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void run() {
        BitmapCache cache = GameLauncher.bitmapCache;
        if (cache == null) {
            return;
        }
        Difficulty race = view == screen.doramImage ? Difficulty.SUMMONER : Difficulty.NOVICE;
        FrameSpec spec = cache.get(race.id, 0, 0, true);
        Bitmap bitmap = cache.render(spec, race, 0, 0, 0, 0, 1);
        if (bitmap == null) {
            return;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * screen.scale,
                bitmap.getHeight() * screen.scale, false);
        Dispatcher dispatcher = GameLauncher.dispatcher;
        if (dispatcher != null) {
            dispatcher.post(new BitmapUpdateTask(view, scaled, mode));
        }
    }
}
