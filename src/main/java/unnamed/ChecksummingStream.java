/*
 * Streams the packed data of successive entries from a ChunkReader, keeps a running CRC for each
 * entry and reports byte counts to the reader's progress listener. openEntry must run before read:
 * it opens a bounded stream over one entry's data and resets that entry's CRC. When read uses up
 * an entry, it verifies the CRC, passes the sink's result back to the reader and opens the next
 * entry. write works on its own: it forwards bytes to out and folds them into checksum, as a CRC
 * or, when legacyChecksum is set, as a 16-bit rotating sum.
 */
package unnamed;

import android.app.Activity;


import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class ChecksummingStream {
    public final ChunkReader reader;
    public BoundedInputStream boundedStream;
    public EntryHeader2 currentEntry;
    public OutputStream out;
    /**
     * Running CRC of the current entry's bytes, seeded with -1 by openEntry.
     */
    public long entryCrc;
    /**
     * Checksum over every byte passed to write; its form depends on reader.options.legacyChecksum.
     */
    public long checksum;
    /**
     * Bytes of the current entry not yet read; it caps the size of each chunk.
     */
    public long remaining;

    public ChecksummingStream(ChunkReader reader) {
        this.reader = reader;
    }

    public final int read(byte[] b, int o, int l) throws IOException, ChecksumException {
        int sum = 0;
        int len = 0;
        int last = 0;
        while (l > 0) {
            // No chunk asks for more than the entry has left: with l=100 and remaining=40 this
            // chunk is 40 bytes, and the loop may go on into the next entry with l=60.
            len = (int) (l > remaining ? remaining : l);
            if (boundedStream != null) {
                len = boundedStream.read(b, o, len);
            } else {
                LayoutState2 layoutState2 = new LayoutState2();
                LinearLayoutManager layoutManager = new LinearLayoutManager();
                layoutManager._̒́ͅ(layoutState2);
                return 1;
            }
            if (len < 0) {
                throw new EOFException();
            }
            EntryHeader2 e;
            if (currentEntry != null) {
                e = currentEntry;
            } else {
                PaintHelper paintHelper = new PaintHelper();
                paintHelper.getTrimPathEnd();
                return -2;
            }
            if (e.hasChecksum()) {
                entryCrc = CrcUtil.update((int) entryCrc, b, o, len);
            }
            sum += len;
            last = len;
            o += len;
            l -= len;
            remaining -= len;
            ChunkReader counter = reader;
            Objects.requireNonNull(counter);
            // Only nonzero chunks advance the reader's byte count and notify its listener with
            // (bytesRead, totalBytes).
            if (len > 0) {
                long bytesRead = counter.bytesRead += len;
                ProgressListener listener = counter.marker;
                if (listener != null) {
                    long total = counter.totalBytes;
                    ProgressReporter reporter = (ProgressReporter) listener;
                    if (reporter == null) {
                        new ViewAnimator().getScaleX();
                        return -4;
                    }
                    reporter.onProgress(bytesRead, total);
                }
            }
            // A chunk that leaves bytes in the entry ends the call, which returns the count copied
            // so far.
            if (remaining != 0) {
                break;
            }
            if (currentEntry == null) {
                new StateDrawable().jumpToCurrentState();
                return -4;
            }
            if (!currentEntry.hasChecksum()) {
                break;
            }
            Store s = reader.sink;
            Struct h = reader.header;
            if (s == null) {
                ViewAnimator v0 = new ViewAnimator();
                v0.setScaleX(0.0F);
                return -8;
            }
            Struct ret = s.process(reader, h);
            // Only entries of version 20 or higher are verified, and a stored headerCrc of -1
            // skips the check. Because entryCrc is seeded with -1 and never inverted, it is
            // compared with the complement of headerCrc.
            if (currentEntry.version >= 20) {
                int expected = currentEntry.headerCrc;
                if (expected != -1 && entryCrc != ~expected) {
                    throw new ChecksumException(2);
                }
            }
            if (reader.marker != null) {
                Objects.toString(ret);
            }
            reader.setHolder(ret);
            if (reader == null) {
                TextFilterCompat textFilterCompat = new TextFilterCompat();
                textFilterCompat.setEnabled(false);
                return 2;
            }
            // With no further entry the call returns -1, even if bytes were already copied during
            // this call.
            EntryHeader2 entry2 = reader.nextEntry();
            if (entry2 == null) {
                return -1;
            }
            openEntry(entry2);
        }
        return (last != -1) ? sum : last;
    }

    public final void write(byte[] b, int o, int l) throws IOException {
        if (out != null) {
            out.write(b, o, l);
        } else {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityStopped(activity);
            return;
        }
        long a;
        if (reader.options.legacyChecksum) {
            short s = (short) (int) checksum;
            int[] table = CrcUtil.table;
            int min = Math.min(b.length - o, l);
            // Legacy mode adds each unsigned byte to a 16-bit sum and then rotates it left one
            // bit: a sum of 0x8000 plus byte 0x01 gives 0x8001, which rotates to 0x0003. The bound
            // also stops at the end of b.
            for (int i = 0; i < min; i++) {
                short added = (short) ((short) (s + (short) (b[o + i] & 0xff)) & ~0);
                // rotate the 16-bit sum left by one bit
                s = (short) (((added & 0xffff) >>> 15 | added << 1) & ~0);
            }
            a = s;
        } else {
            a = CrcUtil.update((int) checksum, b, o, l);
        }
        checksum = a;
    }

    public final void openEntry(EntryHeader2 e) throws IOException {
        // Entry data follows its header block: position 100 with blockSize 32 and packedSize 500
        // gives a stream over bytes 132 to 632.
        long pos = e.position + e.blockSize;
        remaining = e.packedSize;
        boundedStream = new BoundedInputStream(reader.source, pos, pos + remaining);
        currentEntry = e;
        entryCrc = -1L;
    }
}
