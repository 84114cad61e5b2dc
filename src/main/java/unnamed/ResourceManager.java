/*
 * Lazily created singleton wrapping a TintManager, plus a static helper that applies tint settings
 * to a drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

public final class ResourceManager {

	public static ResourceManager instance;
	public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
	public TintManager tintManager;

	/**
	 * Mutates target first when canSafelyMutate allows; if mutate returns another instance, it
	 * logs and returns without tinting.
	 */
	public static void applyTint(Drawable target, TintInfo info, int[] state) {
		PorterDuff.Mode mode = DEFAULT_TINT_MODE;
		if (DrawableUtils.canSafelyMutate(target)) {
			if (target.mutate() != target) {
				Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
				return;
			}
		}
		// With a tint list or mode set, the filter uses the list's color for state, with 0 as the
		// fallback, and a mode that defaults to SRC_IN; with no list, setColorFilter receives
		// null.
		if (info.hasTintList || info.hasTintMode) {
			PorterDuffColorFilter tintFilter = null;
			ColorStateList tintList = info.hasTintList ? info.tintList : null;
			mode = info.hasTintMode ? info.tintMode : DEFAULT_TINT_MODE;
			if (tintList != null && mode != null) {
				tintFilter = TintManager.getPorterDuffColorFilter(tintList.getColorForState(state, 0), mode);
			}
			target.setColorFilter(tintFilter);
		} else {
			target.clearColorFilter();
		}

		// Forces a redraw on API 23 and below.
		if (Build.VERSION.SDK_INT <= 23) {
			target.invalidateSelf();
		}
	}

	/**
	 * Builds the instance and its TintManager once, then installs an InflateDelegate while holding
	 * the manager's lock.
	 */
	public static synchronized void init() {
		if (ResourceManager.instance == null) {
			ResourceManager.instance = new ResourceManager();
			instance.tintManager = TintManager.create();
			TintManager manager = instance.tintManager;
			InflateDelegate delegate = new InflateDelegate();
			synchronized (manager) {
				manager.inflateDelegate = delegate;
			}
		}
	}

	/**
	 * Any caller gets a ready instance, since init runs here when none exists.
	 */
	public static synchronized ResourceManager get() {
		if (ResourceManager.instance == null) {
			ResourceManager.init();
		}
		return ResourceManager.instance;
	}

	/**
	 * Both lookups delegate to tintManager while holding this instance's lock.
	 */
	public final synchronized ColorStateList getTintList(Context context, int id) {
		return tintManager.getTintList(context, id);
	}

	public final synchronized Drawable getDrawable(Context context, int id) {
		return tintManager.getDrawable(context, id);
	}

}
