/*
 * Loads a name-to-name table from a text asset. The text is decoded, split on '#', and read as key
 * and value pairs that go into a HashMap. The two-argument constructor picks the asset and the
 * decode mode from its flag, while the no-argument constructor leaves an empty map. The remaining
 * methods empty the map, hand it out as it is, or do nothing.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

public final class NameTable {
    public HashMap entries;

    /**
     * With i equal to 1 it reads resnametable with decode mode 1; any other value reads
     * mapnametable with mode 3. Pieces pair up in order, key then value: for the pieces a, b and c
     * the loop runs 3 / 2 = 1 time, storing a to b and dropping the odd c. A pair whose key or
     * value is empty after trimming is skipped, and a repeated key keeps the last value.
     */
    public NameTable(AssetSource assetSource, int i) {
        if (i != 1) {
            this.entries = new HashMap();
            GameLauncher.dispatcher.imageLoader.log("Reading mapnametable...");
            byte[] bytes = assetSource.readAsset("data\\mapnametable.txt");
            String decodeText = DigestHolder.decodeText(bytes, bytes.length, 3);
            String[] split = DigestHolder.split(decodeText, true, "#");
            for (int i2 = 0; i2 < split.length / 2; i2++) {
                String trim = split[(i2 * 2) + 0].trim();
                String trim2 = split[(i2 * 2) + 1].trim();
                if (trim.length() >= 1 && trim2.length() >= 1) {
                    this.entries.put(trim, trim2);
                }
            }
            return;
        }
        this.entries = new HashMap();
        GameLauncher.dispatcher.imageLoader.log("Reading resnametable...");
        byte[] bytes2 = assetSource.readAsset("data\\resnametable.txt");
        String decodeText2 = DigestHolder.decodeText(bytes2, bytes2.length, 1);
        String[] split2 = DigestHolder.split(decodeText2, true, "#");
        for (int i3 = 0; i3 < split2.length / 2; i3++) {
            String trim3 = split2[(i3 * 2) + 0].trim();
            String trim4 = split2[(i3 * 2) + 1].trim();
            if (trim3.length() >= 1 && trim4.length() >= 1) {
                this.entries.put(trim3, trim4);
            }
        }
    }

    public void release() {
        // A null map means nothing was set up, so there is nothing to release.
        if (this.entries == null) {
            return;
        }
        // For each entry, the Closeable items in its cache are closed while the cache's lock is
        // held, and then the entry is cleared. An IOException from a close is rethrown unchecked
        // and stops the remaining entries.
        for (CacheEntry cacheEntry : (Collection<CacheEntry>) this.entries.values()) {
            if (cacheEntry.cache != null) {
                synchronized (cacheEntry.cache) {
                    for (Object next : cacheEntry.cache.values()) {
                        if (next instanceof Closeable) {
                            try {
                                ((Closeable) next).close();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }
            cacheEntry.clear();
        }
        // The map is emptied only after every entry has been handled.
        this.entries.clear();
    }

    /** A failed load leaves the table empty. */
    public void fail() {
        clear();
    }

    public NameTable() {
        this.entries = new HashMap();
    }

    /** Empties the table. */
    public void clear() {
        this.entries.clear();
    }

    // A table made without an asset source has nothing to read or set up.
    public void load() {
    }

    public void init() {
    }

    /** The names by key. */
    public HashMap lookup() {
        return this.entries;
    }

    /** The table that the names are kept in, as lookup gives it. */
    public HashMap reference() {
        return lookup();
    }

    /** Back to empty, as clear leaves it. */
    public void reset() {
        clear();
    }
}
