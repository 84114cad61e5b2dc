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
        task.viewHolder.image = bitmap;
        ImageView imageView = task.viewHolder.imageView;
        if (imageView == null)
            return;
        imageView.setImageBitmap(bitmap);
        HashMap<String, Bitmap> map = GameLauncher.dispatcher.session.bitmaps;
        if (map == null)
            return;
        map.put(task.key, bitmap);
    }
}
