/*
 * Runnable that loads the bitmap named by the record's image key from the shared bitmap cache. It
 * wraps the bitmap with this task in a BitmapApplier and posts that to the global dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

public final class BitmapLoadTask implements Runnable {

   public final ViewHolder holder;
   public final ItemRecord3 record;
   public final String path;

   public BitmapLoadTask(final ViewHolder v, final ItemRecord3 r, final String name) {
      this.holder = v;
      this.record = r;
      this.path = name;
   }

   @Override
   public final void run() {
      final BitmapCache cache = GameLauncher.bitmapCache;
      final String s = this.record.imageKey;
      if (cache == null) {
         new FallbackDrawable().reset();
         return;
      }
      final Bitmap bmp = cache.load(s);
      final Dispatcher d = GameLauncher.dispatcher;
      final BitmapApplier applier = new BitmapApplier(this, bmp);
      if (d == null) {
         final Activity activity = new Activity();
         new FallbackLifecycleCallbacks().onActivityPostStarted(activity);
         return;
      }
      // Loading happens on the thread running this task; applying the bitmap is left to the
      // dispatcher.
      d.post(applier);
   }
}
