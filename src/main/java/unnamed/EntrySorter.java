package unnamed;

/**
 * Orders entries: among the first count, the present ones move to the front in their order and
 * the empty slots (null) to the back.
 */
public final class EntrySorter {
    public void sort(Entry[] entries, int count) {
        int end = Math.max(0, Math.min(count, entries.length));
        int next = 0;
        for (int i = 0; i < end; i++) {
            if (entries[i] != null) {
                Entry entry = entries[i];
                entries[i] = null;
                entries[next++] = entry;
            }
        }
    }
}
