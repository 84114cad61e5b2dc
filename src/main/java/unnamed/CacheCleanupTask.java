/*
 * Runs one cleanup pass over state shared with FileCache. The pending list is swapped for an empty
 * one under FileCache.cacheLock, so other threads keep queuing while the old list is walked
 * without that lock. Each entry is then left out while referenced, queued again while recent, or
 * removed from FileCache.cacheMap and disposed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class CacheCleanupTask implements Runnable
{
    // Releases cache entries that have gone unreferenced for at least a minute;
    // younger ones are queued again for the next pass.
    @Override
    public final void run() {
        HashMap<String, FileCache> cacheMap;
        ArrayList<FileCache> pendingList;
        long currentTime;

        cacheMap = FileCache.cacheMap;
        currentTime = System.currentTimeMillis();

        synchronized (FileCache.cacheLock) {
            pendingList = FileCache.pendingList;
            FileCache.pendingList = new ArrayList<FileCache>(pendingList.size());
        }

        for (FileCache entry : pendingList) {
            entry.marked = false;
        }

        for (FileCache entry : pendingList) {
            // A referenced entry is not put back on the pending list.
            if (entry.refCount > 0) {
                entry.marked = true;
                continue;
            }
            // marked was cleared for every entry above, so it is set here only when the same entry
            // appeared earlier in this list, and the repeat is skipped.
            if (entry.marked) {
                entry.marked = true;
                continue;
            }
            // For example, an entry idle for 45000 ms is queued again, while one idle for 60000 ms
            // or more is released.
            if (currentTime - entry.lastAccessMillis < 60000L) {
                Integer lock = FileCache.cacheLock;
                synchronized (lock) {
                    FileCache.pendingList.add(entry);
                }
                entry.marked = true;
                continue;
            }
            HashMap<String, FileCache> map = FileCache.cacheMap;
            synchronized (map) {
                // refCount is read again under the map's lock before the entry is removed.
                if (entry.refCount <= 0)
                    map.remove(entry.key);
                else
                    continue;
            }
            entry.dispose();
            entry.marked = true;
        }
    }
}
