package unnamed;

import android.graphics.Bitmap;

public final class BitmapLoadTask2 implements Runnable {

    public final ImageOwner owner;
    public final String path;

    public BitmapLoadTask2(ImageOwner owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void run() {
        // The bitmap is looked up by the item's id. The callback is posted through the
        // dispatcher rather than run on this thread.
        BitmapCache bitmapCache = GameLauncher.bitmapCache;
        int index = owner.gear.id;
        if (bitmapCache == null) {
            new UnitOverlayController().fail(-7);
            return;
        }
        Bitmap bitmap = bitmapCache.get(index);
        Dispatcher dispatcher = GameLauncher.dispatcher;
        // The callback is created before the dispatcher is checked. When the dispatcher is null,
        // nothing is posted.
        ImageCallback imageCallback = new ImageCallback(this, bitmap);
        if (dispatcher == null) {
            new ViewAnimator().setScaleX(Float.intBitsToFloat(0xFFFFFFFE));
            return;
        }
        dispatcher.post(imageCallback);
    }

}
