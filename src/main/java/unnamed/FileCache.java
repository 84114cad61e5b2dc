package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A data file read from the client folder and kept in a shared cache while it is in use.
 * Subclasses say where a name lives (resolvePath or resolveName) and how its bytes are read
 * (parse or decode). load hands out one shared entry per class and name and counts its users;
 * unload gives a use back, and an entry with no users goes on pendingList, from which
 * CacheCleanupTask drops it a minute later.
 */
public class FileCache {
    public static final HashMap<String, FileCache> cacheMap = new HashMap<>();
    /** Guards pendingList; a boxed value outside the Integer cache, so no other code shares it. */
    public static final Integer cacheLock = Integer.valueOf(1 << 20);
    public static ArrayList<FileCache> pendingList = new ArrayList<>();

    public String key;
    public int refCount;
    public long lastAccessMillis;
    public boolean marked;

    /**
     * The cached entry of this class for name, read on first use, with one more user counted.
     * Returns null when the file is missing or does not parse; that is logged unless quiet.
     */
    public static <T extends FileCache> T load(String name, Class<T> type, boolean quiet) {
        String cacheKey = type.getName() + ":" + name;
        synchronized (cacheMap) {
            FileCache cached = cacheMap.get(cacheKey);
            if (cached != null) {
                cached.refCount++;
                cached.lastAccessMillis = System.currentTimeMillis();
                return type.cast(cached);
            }
        }
        T entry = readFile(name, type, quiet);
        if (entry == null) {
            return null;
        }
        synchronized (cacheMap) {
            FileCache cached = cacheMap.get(cacheKey);
            if (cached != null) {
                // Another thread read it meanwhile: keep that one.
                entry.dispose();
                cached.refCount++;
                cached.lastAccessMillis = System.currentTimeMillis();
                return type.cast(cached);
            }
            entry.key = cacheKey;
            entry.refCount = 1;
            entry.lastAccessMillis = System.currentTimeMillis();
            cacheMap.put(cacheKey, entry);
        }
        return entry;
    }

    public static <T extends FileCache> T get(String name, Class<T> type, boolean quiet) {
        return load(name, type, quiet);
    }

    /** Reads and parses name into a new, uncached entry; null when it is missing or bad. */
    public static <T extends FileCache> T readFile(String name, Class<T> type, boolean quiet) {
        T entry;
        try {
            entry = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a no-argument constructor", e);
        }
        String path = entry.resolveName(name);
        byte[] data;
        try {
            data = AppFlags.assetRoot.read(path);
        } catch (ResourceException e) {
            if (!quiet) {
                ErrorLogger.log("Missing file " + path);
            }
            return null;
        }
        if (!entry.decode(data)) {
            if (!quiet) {
                ErrorLogger.log("Could not read " + path);
            }
            return null;
        }
        return entry;
    }

    /** Drops every cached entry that has no users left. */
    public static void flush() {
        ArrayList<FileCache> unused = new ArrayList<>();
        synchronized (cacheMap) {
            for (FileCache entry : new ArrayList<>(cacheMap.values())) {
                if (entry.refCount <= 0) {
                    cacheMap.remove(entry.key);
                    unused.add(entry);
                }
            }
        }
        for (FileCache entry : unused) {
            entry.dispose();
        }
    }

    /** The client-folder path of name. */
    public String resolvePath(String name) {
        return name;
    }

    public String resolveName(String name) {
        return resolvePath(name);
    }

    /** Reads the file's bytes into this entry; false when they cannot be read. */
    public boolean parse(byte[] data) {
        return true;
    }

    public boolean decode(byte[] data) {
        return parse(data);
    }

    public boolean load(byte[] data) {
        return decode(data);
    }

    public boolean read(byte[] data) {
        return decode(data);
    }

    public boolean write(byte[] data) {
        return decode(data);
    }

    public boolean store(byte[] data) {
        return decode(data);
    }

    public boolean cache(byte[] data) {
        return decode(data);
    }

    /** Counts one more user. */
    public void open() {
        refCount++;
        lastAccessMillis = System.currentTimeMillis();
    }

    /** Gives one use back; with none left the entry waits on pendingList to be dropped. */
    public void unload() {
        boolean unused;
        synchronized (cacheMap) {
            lastAccessMillis = System.currentTimeMillis();
            unused = --refCount <= 0;
        }
        if (unused) {
            synchronized (cacheLock) {
                pendingList.add(this);
            }
        }
    }

    public void close() {
        unload();
    }

    /** Takes the entry out of the cache at once and frees it. */
    public void evict() {
        if (key != null) {
            synchronized (cacheMap) {
                if (cacheMap.get(key) == this) {
                    cacheMap.remove(key);
                }
            }
        }
        dispose();
    }

    /** Frees what the entry holds; a plain entry holds nothing. */
    public void dispose() {
    }

    public void clear() {
        dispose();
    }

    public void reset() {
        marked = false;
        lastAccessMillis = 0;
    }

    public void trim() {
        flush();
    }

    public void clean() {
        flush();
    }

    public void fail() {
    }

    /** Nothing is released at collection; dispose does that while the entry is in use. */
    @Override
    public void finalize() {
    }

    public void adjustentry() {
    }
}
