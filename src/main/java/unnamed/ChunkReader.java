package unnamed;

import java.io.RandomAccessFile;
import java.util.ArrayDeque;

/**
 * An archive being read entry by entry: its file, the entries still to read, the volume it is on
 * and where the next volume is found, and how far the reading has come for the progress listener.
 */
public final class ChunkReader {
    /** How the archive sums the data it writes out. */
    public static final class Options {
        /** The old 16-bit rotating sum instead of the CRC. */
        public boolean legacyChecksum;
    }

    public RandomAccessFile source;
    public final Options options = new Options();
    public final ArrayDeque<EntryHeader2> entries = new ArrayDeque<>();
    public Store sink;
    public Struct header;
    public ProgressListener marker;
    public long bytesRead;
    public long totalBytes;

    /** Moves on to the given volume. */
    public void setHolder(Struct volume) {
        this.header = volume;
    }

    /** The next entry to read, or null when none is left. */
    public EntryHeader2 nextEntry() {
        return entries.poll();
    }
}
