/*
 * Seek bar listener that resizes a HotkeyItem. The progress plus 25 is converted to pixels through
 * the GameLauncher dispatcher and stored as both width and height, and the raw progress is kept as
 * textSize. If the new size would pass the display's right edge, the item's x position is pulled
 * left. updateSize and then updatePosition are called on the item so both changes take effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.LightingColorFilter;
import android.graphics.Point;
import android.widget.SeekBar;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
	public final HotkeyItem hotkeyItem;

	public SeekBarProgressListener(HotkeyItem hotkeyItem) {
		this.hotkeyItem = hotkeyItem;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		HotkeyItem item = this.hotkeyItem;
		LightingColorFilter filter = HotkeyItem.ACTIVE_FILTER;
		// The offset of 25 sets a floor, so a progress of 0 still gives a size of 25 before pixel
		// conversion.
		float size = progress + 25;
		if (GameLauncher.dispatcher == null) {
			Activity activity = new Activity();
			(new ActivityCallbacks2()).onActivityDestroyed(activity);
			return;
		}

		int rangeWidth = (int)GameLauncher.dispatcher.toPixels(size);
		if (GameLauncher.dispatcher == null) {
			(new ViewAnimator()).setPivotX(8.0E-45F);
			return;
		}

		int rangeHeight = (int)GameLauncher.dispatcher.toPixels(size);
		// The size is square, because the same converted value is used for both width and height.
		item.size = new IntPoint(rangeWidth, rangeHeight);
		item = this.hotkeyItem;
		// textSize holds the raw progress, not the offset size.
		item.textSize = progress;
		float displayWidth = GameLauncher.dispatcher.size.x;
		float anchorX = item.position.x;
		Context context = GameLauncher.dispatcher;
		float rangeX = item.size.x;
		if (context == null) {
			(new PaintHelper()).setFillColor(-8);
			return;
		}

		Resources resources = context.getResources();
		if (resources == null) {
			ErrorInfo errorInfo = new ErrorInfo();
			(new ErrorReporter2()).report(errorInfo);
			return;
		}

		// Shift the anchor left when the scaled range would run past the display's right edge.
		if (displayWidth < rangeX / (resources.getDisplayMetrics().densityDpi / 160.0F) * 2.0F + anchorX) {
			Point point = item.position;
			float pointX = point.x;
			Context hostContext = GameLauncher.dispatcher;
			float currentRangeX = item.size.x;
			if (hostContext == null) {
				(new PaintHelper()).setStrokeWidth(Float.MIN_VALUE);
				return;
			}

			Resources hostResources = hostContext.getResources();
			if (hostResources == null) {
				(new TintedDrawable()).mutate();
				return;
			}

			// The new x is the old x minus the overflow past the display width. Example:
			// densityDpi 320 gives a factor of 2, and size.x 100 gives 100/2*2 = 100. With x at
			// 1000 and a display width of 1080, the right edge is 1100 and overflows by 20, so x
			// becomes 980.
			point.x = (int)(pointX - (currentRangeX / (hostResources.getDisplayMetrics().densityDpi / 160.0F) * 2.0F + pointX
					- GameLauncher.dispatcher.size.x));
		}

		HotkeyItem rangeOwner = this.hotkeyItem;
		if (rangeOwner == null) {
			ErrorInfo errorInfo = new ErrorInfo();
			(new ErrorReporter2()).report(errorInfo);
			return;
		}

		// updateSize runs before updatePosition, and both run after the new size and any shifted x
		// are stored on the item.
		rangeOwner.updateSize();
		HotkeyItem target = this.hotkeyItem;
		if (target == null) {
			(new ViewAnimator()).setScaleY(4.0E-45F);
		} else {
			target.updatePosition();
		}
	}

	/**
	 * Only progress changes are acted on, so the touch start and stop callbacks are left empty.
	 */
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
