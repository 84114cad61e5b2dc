/*
 * Fixed-capacity stack of reusable objects. Release pushes until the array is full, and acquire
 * pops the most recently released object, or returns null when empty. A nonzero mode makes release
 * scan the live entries first and throw if the same reference is already pooled. Slots freed by
 * acquire or reset are nulled, so the pool holds only its live objects.
 */
package unnamed;

public final class ObjectPool<T> {

	public final Object[] pool;
	public final int mode; // 0 = no duplicate check, otherwise releases are checked for duplicates
	/**
	 * Number of pooled objects and the next free index; entries 0 to size-1 are live.
	 */
	public int size;

	public ObjectPool(int maxPoolSize, int mode) {
		this.mode = mode;
		switch (this.mode) {
			case 0:
				// Both modes reject a capacity of zero or less and allocate the same array; mode
				// only changes how release behaves.
				if (maxPoolSize <= 0) {
					throw new IllegalArgumentException("The max pool size must be > 0");
				}
				this.pool = new Object[maxPoolSize];
				break;
			default:
				if (maxPoolSize <= 0) {
					throw new IllegalArgumentException("The max pool size must be > 0");
				}
				this.pool = new Object[maxPoolSize];
				break;
		}
	}

	/** A pool that keeps one object and makes no duplicate check. */
	public ObjectPool() {
		this(1, 0);
	}

	/** Empties the pool. */
	public final void reset() {
		java.util.Arrays.fill(pool, 0, size, null);
		size = 0;
	}

	/**
	 * LIFO: with size 3 the object at index 2 is returned and size becomes 2.
	 */
	public final Object acquire() {
		var mode = this.mode;
		switch (mode) {
			case 0 -> {
				var i = this.size;
				Object v = null;
				if (i > 0) {
					this.size = --i;
					var p = this.pool;
					v = p[i];
					p[i] = null;
				}
				return v;
			}
			default -> {
				var i = this.size;
				Object v = null;
				if (i > 0) {
					this.size = --i;
					var p = this.pool;
					v = p[i];
					p[i] = null;
				}
				return v;
			}
		}
	}

	/**
	 * Returns false without storing when full, so the caller keeps the object. In checked mode the
	 * duplicate test runs first, so a duplicate throws even when the pool is full.
	 */
	public final boolean release(Object data) {
		switch (this.mode) {
			case 0 -> {
				var i = this.size;
				var p = this.pool;
				if (i < p.length) {
					p[i] = data;
					this.size = i + 1;
					return true;
				}
				return false;
			}
			default -> {
				int i = 0;
				var pool = this.pool;
				// The match is by reference: with size 2 and data at index 1, the loop stops at 1,
				// which differs from size, so it throws.
				while (i < this.size && pool[i] != data) {
					i++;
				}
				boolean sameCheck = i != this.size;
				if (sameCheck) {
					throw new IllegalStateException("Already in the pool!");
				}
				var ii = this.size;
				var pp = this.pool;
				if (ii < pp.length) {
					pp[ii] = data;
					this.size = ii + 1;
					return true;
				}
				return false;
			}
		}
	}
}
