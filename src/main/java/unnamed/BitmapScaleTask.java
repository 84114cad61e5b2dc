/*
 * Renders one frame for a difficulty into a bitmap, enlarges it by an integer factor and hands it
 * on for display in an ImageView. run reads the constructor's fields and looks up a frame spec in
 * the shared bitmap cache by the difficulty's id and frame. It renders that spec at the given
 * position and size, scales the bitmap, and posts a BitmapUpdateTask carrying the target view to
 * the dispatcher. A missing cache, rendered bitmap or dispatcher ends the method before anything
 * is posted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapScaleTask implements Runnable {

	public final Difficulty difficulty;

	public final int frame;

	public final int x;

	public final int y;

	public final int size;

	public final int scale;

	public final ImageView target;

	public BitmapScaleTask(Difficulty difficulty, int frame, int x, int y, int size, int scale, ImageView target) {
		this.difficulty = difficulty;
		this.frame = frame;
		this.x = x;
		this.y = y;
		this.size = size;
		this.scale = scale;
		this.target = target;
	}

	@Override
	public final void run() {
		final Difficulty difficulty = this.difficulty;
		final int frame = this.frame;
		final int x = this.x;
		final int y = this.y;
		final int size = this.size;
		final int scale = this.scale;
		final ImageView target = this.target;
		final BitmapCache cache = GameLauncher.bitmapCache;
		final int id = difficulty.id;
		if (cache == null) {
			new ViewAnimator().setScaleY(4e-45f);
			return;
		}
		final FrameSpec frameSpec = cache.get(id, frame, 0, true);
		final BitmapCache bitmapCache = GameLauncher.bitmapCache;
		if (bitmapCache == null) {
			new StateDrawable().render();
			return;
		}
		final Bitmap bitmap = bitmapCache.render(frameSpec, difficulty, x, y, frame, size, 1);
		if (bitmap == null) {
			new ErrorReporter2().report();
			return;
		}
		// Both dimensions are multiplied by scale, so a 16x24 render with scale 3 becomes 48x72.
		// Passing false disables filtering, which keeps pixel edges hard instead of blending them.
		final int targetWidth = bitmap.getWidth() * scale;
		if (bitmap == null) {
			new ExecutionHelper().text();
			return;
		}
		final Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, bitmap.getHeight() * scale, false);
		final Dispatcher dispatcher = GameLauncher.dispatcher;
		// The view is not updated here; the scaled bitmap and target go to BitmapUpdateTask along
		// with the value 0.
		final BitmapUpdateTask task = new BitmapUpdateTask(target, scaled, 0);
		if (dispatcher == null) {
			new PaintHelper().getStrokeWidth();
			return;
		}
		dispatcher.post(task);
	}

}
