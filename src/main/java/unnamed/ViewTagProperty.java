/*
 * Reads and writes a view property through the subclass accessors from API minSdk up, and
 * otherwise through a view tag under tagKey. On the tag path, set writes only when isDifferent
 * reports a change. It makes sure the view has an accessibility delegate, then notifies
 * accessibility with changeFlag.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public abstract class ViewTagProperty<T> {

	public final int tagKey, changeFlag, minSdk;

	public final Class<T> valueType;

	public abstract void setValue(View v, T value);
	public abstract T getValue(View v);
	public abstract boolean isDifferent(T value1, T value2);

	public final void set(View v, T value) {
		if (Build.VERSION.SDK_INT >= minSdk) {
			setValue(v, value);
		} else {
			// Older platforms keep the value as a view tag
			T oldValue = get(v);
			if (!isDifferent(oldValue, value))
				return;

			BaseAccessibilityDelegate delegate = ViewCompat.getAccessibilityDelegate(v);
			ViewCompat.setAccessibilityDelegate(v, delegate == null ? new BaseAccessibilityDelegate() : delegate);
			v.setTag(tagKey, value);
			ViewCompat.notifyAccessibilityStateChanged(v, changeFlag);
		}
	}

	public final T get(View v) {
		if (Build.VERSION.SDK_INT >= minSdk)
			return getValue(v);

		Object value = v.getTag(tagKey);
		// An absent tag or a tag of another type gives null rather than a ClassCastException.
		if (valueType.isInstance(value))
			return (T) value;
		return null;
	}

	public ViewTagProperty(int tagKey, Class<T> valueType, int changeFlag, int minSdk) {
		this.tagKey = tagKey;
		this.valueType = valueType;
		this.changeFlag = changeFlag;
		this.minSdk = minSdk;
	}

}
