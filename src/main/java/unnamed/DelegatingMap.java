/*
 * Adapts a ListenerMap to the BaseMap interface by forwarding each operation to it, so both views
 * read and change one store.
 */
package unnamed;

import java.util.Map;

public final class DelegatingMap extends BaseMap {
	
	public DelegatingMap(final ListenerMap backing) {
		super();
		this.backing = backing;
	}

	@Override
	public Map asMap() {
		return backing;
	}

	public final ListenerMap backing;

	@Override
	public int size() {
		return backing.count;
	}

	@Override
	public Object getEntry(int index, int offset) {
		// Pairs sit side by side in backing.array: index i uses slots 2i and 2i+1, so index 3 with
		// offset 1 reads slot 7.
		return backing.array[(index << 1) + offset];
	}

	@Override
	public Object set(int index, Object value) {
		return backing.replace(index, value);
	}

	@Override
	public void put(Object key, Object value) {
		backing.put(key, value);
	}

	@Override
	public int indexOf(Object key) {
		return backing.indexOf(key);
	}

	@Override
	public int lastIndexOf(Object key) {
		return backing.lastIndexOf(key);
	}

	@Override
	public void removeAt(int index) {
		backing.removeAt(index);
	}

	@Override
	public void clear() {
		backing.clear();
	}
}
