/*
 * Draws an action bar container's backgrounds by delegating to the drawables that the container
 * holds. In split mode only the split background is drawn. Otherwise the main background is drawn,
 * with the stacked background painted over it when the container is stacked. The outline makes the
 * same choice but never uses the stacked background. Alpha and color filter calls are ignored, and
 * opacity is reported as unknown.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;


public final class ActionBarBackgroundDrawable extends Drawable {

	public final ActionBarContainer actionBarContainer;

	public ActionBarBackgroundDrawable(final ActionBarContainer actionBarContainer) {
		this.actionBarContainer = actionBarContainer;
	}

	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {

	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

	@Override
	public void draw(Canvas canvas) {
		if (actionBarContainer.mIsSplit) {
			if (actionBarContainer.mSplitBackground != null) {
				actionBarContainer.mSplitBackground.draw(canvas);
			}
		} else {
			if (actionBarContainer.mBackground != null) {
				actionBarContainer.mBackground.draw(canvas);
			}
			if (actionBarContainer.mStackedBackground != null
					&& actionBarContainer.mIsStacked
			) {
				actionBarContainer.mStackedBackground.draw(canvas);
			}
		}
	}

	@Override
	public void getOutline(Outline outline) {
		if (actionBarContainer.mIsSplit) {
			if (actionBarContainer.mSplitBackground != null) {
				actionBarContainer.mSplitBackground.getOutline(outline);
			}
		} else {
			if (actionBarContainer.mBackground != null) {
				actionBarContainer.mBackground.getOutline(outline);
			}
		}
	}

}
