/*
 * Delivers a loaded bitmap: run puts it in the shared bitmap cache under the loader's path, then
 * shows it in the loader's view and stores it on the item whose id matches that view's id.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.HashMap;

public final class BitmapCacheTask implements Runnable {
	public final StatusIconLoader loader;
	public final Bitmap bitmap;
	
	public BitmapCacheTask(StatusIconLoader loader, Bitmap bitmap) {
		this.loader = loader;
		this.bitmap = bitmap;
	}
	
	@Override
	public final void run() {
		HashMap<String, Bitmap> cache = GameLauncher.bitmapCache.bitmaps;
		if (cache == null) {
			Cache cache1 = new Cache();
			cache1.release();
			return;
		}
		// Caching happens before the view check, so the bitmap stays cached even when the loader
		// has no view.
		cache.put(loader.path, bitmap);
		
		ImageView view = loader.view;
		if (view == null) {
			Bundle bundle = new Bundle();
			Activity activity = new Activity();
			new LifecycleWatcher().onActivityCreated(activity, bundle);
			return;
		}
		view.setImageBitmap(bitmap);
		// The state whose icon this is (its id is the view's) now has its picture.
		ItemInfo info = GameLauncher.bitmapCache.items.get(view.getId());
		if (info != null) {
			info.image = bitmap;
		}
	}
}
