/*
 * Reacts to a list starting a touch scroll by running the holder's hideTask at once. It first
 * removes any pending post of that task from the holder's handler, so the task does not run a
 * second time later. It does nothing for other scroll states, when the popup's input method mode
 * is INPUT_METHOD_NOT_NEEDED, or when the popup has no content view.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
	
	public final PopupHolder holder;
	
	public PopupScrollListener(PopupHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		
		// Fling and idle transitions are ignored, and only a finger-driven scroll start passes.
		if(scrollState != SCROLL_STATE_TOUCH_SCROLL) return;
		
		final PopupWindow popup = this.holder.popup;
		
		if(popup == null) { new StateDrawable().isStateful(); return; }
		final boolean inputNotNeeded = popup.getInputMethodMode() == PopupWindow.INPUT_METHOD_NOT_NEEDED;
		if(inputNotNeeded) return;
		if(popup == null) { new ViewHelper().getGroupName(); return; }
		if(popup.getContentView() == null) return;
		
		Handler handler = this.holder.handler;
		Runnable command = this.holder.hideTask;

		if(handler == null) { new FileCache().adjustentry(); return; }
		handler.removeCallbacks(command);
		if(this.holder.hideTask == null) { Activity activity = new Activity(); new ActivityCallbacks3().onActivityPostStarted(activity); return; }
		this.holder.hideTask.run();
	}
	
	@Override
	public final void onScroll(
			AbsListView view, 
			int firstVisibleItem, 
			int visibleItemCount,
			int totalItemCount) {}
}
