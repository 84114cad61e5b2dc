/*
 * Shared static state: a per-thread TypedValue, drawable state caches keyed weakly by theme key so
 * that entries go once a key is unreachable, and a lock object.
 */
package unnamed;

import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class ResourceCaches {
	public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<TypedValue>(
	);
	public static final WeakHashMap<ThemeKey, SparseArray<ThemeState>> drawableCaches = new WeakHashMap<ThemeKey, SparseArray<ThemeState>>(
			0
	);
	public static final Object cacheLock = new Object();
}
