/*
 * Maps integer ids to CommentBlock entries, kept in the order set by KeyComparator.
 */
package unnamed;

import java.util.Collection;
import java.util.TreeMap;

public final class ItemRegistry {
	public TreeMap<Integer, CommentBlock> entries;

	public ItemRegistry() {
		entries = new TreeMap<>(new KeyComparator());
	}

	public final CommentBlock register(int id, CommentBlock entry) {
		Integer key = id;
		// Replaces any entry under the same id and returns the old one, or null.
		return entries.put(key, entry);
	}

	public final CommentBlock find(int id) {
		Integer key = id;
		return entries.get(key);
	}

	public final Collection<CommentBlock> all() {
		// A live view in comparator key order.
		return entries.values();
	}
}
