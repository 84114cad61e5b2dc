/*
 * Lookup key that makes its method accessible, with equality and hash based on index and method
 * name only, so same-named overloads at one index count as equal.
 */
package unnamed;

import java.lang.reflect.Method;

@Deprecated public final class MethodKey {

	public final int index;
	public final Method method;

	public MethodKey(int index, Method method) {
		this.index = index;
		this.method = method;
		method.setAccessible(true);
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		} else if (!(object instanceof MethodKey)) {
			return false;
		} else {
			MethodKey key = (MethodKey) object;
			return index == key.index && method.getName().equals(key.method.getName());
		}
	}

	@Override
	public final int hashCode() {
		// Example: index 2 and name "run" hash to 62 plus "run".hashCode().
		int result = 31 * index;
		return method.getName().hashCode() + result;
	}
}
