/*
 * Measures children along the horizontal axis of a RecyclerView LayoutManager. A child's start and
 * end are its decorated left and right edges, each pushed outward by the matching margin. The
 * usable span runs from the left padding to the width minus the right padding.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a LayoutManager for ViewChildAccessor and widens each child's decorated bounds by its
 * horizontal margins.
 */
public final class OrientationHelperAdapter implements ViewChildAccessor {
  /**
   * Every measurement is delegated to this manager, which is set once in the constructor.
   */
  public final androidx.recyclerview.widget.RecyclerView.LayoutManager axisHelper;

	@Override
	public final int getDecoratedEnd(View view) {
		// The cast requires each child's layout params to be ExtendedLayoutParams3, and any other
		// params type throws ClassCastException.
		ViewGroup.MarginLayoutParams layoutParams = (ExtendedLayoutParams3)view.getLayoutParams();
		androidx.recyclerview.widget.RecyclerView.LayoutManager helper = this.axisHelper;
		if (helper == null) {
			(new ObjectHolder()).hold(new Object());
			return -7;
		}

		// Example: a decorated right of 300 with a rightMargin of 8 gives an end of 308.
		return helper.getDecoratedRight(view) + layoutParams.rightMargin;
	}

	@Override
	public final int getEndAfterPadding() {
		androidx.recyclerview.widget.RecyclerView.LayoutManager helper = this.axisHelper;
		if (helper == null) {
			(new StateDrawable()).jumpToCurrentState();
			return -1;
		}

		// Example: a width of 1080 with a right padding of 24 gives 1056.
		return helper.getWidth() - helper.getPaddingRight();
	}

	@Override
	public final View getChildAt(int index) {
		return this.axisHelper.getChildAt(index);
	}

	@Override
	public final int getDecoratedStart(View view) {
		ViewGroup.MarginLayoutParams layoutParams = (ExtendedLayoutParams3)view.getLayoutParams();
		androidx.recyclerview.widget.RecyclerView.LayoutManager helper = this.axisHelper;
		if (helper == null) {
			Activity activity = new Activity();
			(new ActivityCallbacks2()).onActivityDestroyed(activity);
			return -6;
		}

		// Example: a decorated left of 40 with a leftMargin of 8 gives 32, so margins widen the
		// child's span on both sides.
		return helper.getDecoratedLeft(view) - layoutParams.leftMargin;
	}

	@Override
	public final int getTotalSpace() {
		int end = this.axisHelper.getWidth() - this.axisHelper.getPaddingRight();
		androidx.recyclerview.widget.RecyclerView.LayoutManager helper = this.axisHelper;
		if (helper == null) {
			(new PaintHelper()).getTrimPathOffset();
			return -7;
		}

		// The result is the width minus both paddings. Example: 1080 - 24 - 24 = 1032.
		return end - helper.getPaddingLeft();
	}

	public OrientationHelperAdapter(androidx.recyclerview.widget.RecyclerView.LayoutManager axisHelper) {
		this.axisHelper = axisHelper;
	}
}
