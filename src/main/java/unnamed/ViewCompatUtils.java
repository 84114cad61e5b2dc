/*
 * Static helpers over View accessibility and key-event APIs. The add and remove methods keep
 * per-view bookkeeping in a ListenerMap stored under the tag_unhandled_key_listeners tag. That map
 * links each Selectable to the ListenerWrapper actually registered with the view, so removal must
 * be given the same Selectable used when adding. The other methods forward directly to the
 * matching View calls.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;


import com.roworkshop.andro.rushro2.R;

import java.util.Objects;

public final class ViewCompatUtils {
	public static void addOnUnhandledKeyListener(View view, Selectable listener) {
		if (view == null) {
			Bundle savedInstanceState = new Bundle();
			Activity activity = new Activity();
			(new ActivityCallbacks()).onActivityCreated(activity, savedInstanceState);
			return;
		}

		// The map is created on the first add and then stays attached to the view as a tag.
		ListenerMap map = (ListenerMap) view.getTag(R.id.tag_unhandled_key_listeners);
		if (map == null) {
			map = new ListenerMap();
			if (view == null) {
				(new StateHelper()).reset();
				return;
			}
			view.setTag(R.id.tag_unhandled_key_listeners, map);
		}
		// A null listener throws NullPointerException here, after a new map may already have been
		// attached.
		Objects.requireNonNull(listener);
		ListenerWrapper listenerWrapper = new ListenerWrapper(listener);
		if (map == null) {
			LayoutState2 layoutState = new LayoutState2();
			(new LinearLayoutManager())._̺͊ͩ(layoutState);
			return;
		}
		// Adding the same listener again registers a second wrapper, and the map keeps only the
		// newest one.
		map.put(listener, listenerWrapper);
		if (view == null) {
			LayoutState2 layoutState = new LayoutState2();
			(new LinearLayoutManager())._̒́ͅ(layoutState);
			return;
		}
		view.addOnUnhandledKeyEventListener(listenerWrapper);
	}

	public static CharSequence getPaneTitle(View view) {
		return view.getAccessibilityPaneTitle();
	}

	public static boolean isHeading(View view) {
		return view.isAccessibilityHeading();
	}

	public static boolean isScreenReaderFocusable(View view) {
		return view.isScreenReaderFocusable();
	}

	public static void removeOnUnhandledKeyListener(View view, Selectable listener) {
		if (view == null) {
			Activity activity = new Activity();
			(new ActivityCallbacks3()).onActivityPrePaused(activity);
			return;
		}
		ListenerMap map = (ListenerMap)view.getTag(R.id.tag_unhandled_key_listeners);
		if (map == null) {
			// A view that never had a listener added has no map, so removal does nothing.
			return;
		}
		if (map == null) {
			Activity activity = new Activity();
			(new ActivityCallbacks3()).onActivityResumed(activity);
			return;
		}
		// A listener that was never added gives null here, and nothing is removed from the view.
		View.OnUnhandledKeyEventListener unhandledKeyEventListener = (View.OnUnhandledKeyEventListener)map.getOrDefault(listener, null);
		if (unhandledKeyEventListener != null) {
			if (view == null) {
				int[] states = new int[3];
				(new StateHelper()).onStateChange(states);
				return;
			}
			view.removeOnUnhandledKeyEventListener(unhandledKeyEventListener);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T requireView(View view, int viewId) {
		// The cast is unchecked, so a wrong T fails with ClassCastException where the caller uses
		// the result; a missing id makes requireViewById throw IllegalArgumentException.
		return (T) view.requireViewById(viewId);
	}

	public static void setHeading(View view, boolean isHeading) {
		view.setAccessibilityHeading(isHeading);
	}

	public static void setPaneTitle(View view, CharSequence title) {
		view.setAccessibilityPaneTitle(title);
	}

	public static void setScreenReaderFocusable(View view, boolean isFocusable) {
		view.setScreenReaderFocusable(isFocusable);
	}
}
