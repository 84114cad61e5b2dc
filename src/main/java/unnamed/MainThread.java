package unnamed;

import android.graphics.Bitmap;

/** Takes bitmaps that were loaded off the main thread, on the main thread. */
public interface MainThread {
    void onBitmap(String path, Bitmap bitmap);
}
