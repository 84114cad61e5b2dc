/*
 * Finds the emoji metadata table inside a font file held in a ByteBuffer and returns it as
 * FontMetadata. It walks the sfnt table directory until it reaches the entry tagged 'meta', then
 * scans that table's data maps for an 'Emji' or 'emji' entry. It positions the buffer at that
 * entry's data and passes the little-endian root position to FontMetadata.init. A missing meta
 * table or a missing emoji entry ends in IOException.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataReader {
    public static FontMetadata read(ByteBuffer source) throws IOException {
        // A duplicate has its own position and byte order, so the moves and the switch to
        // little-endian below leave the caller's buffer as it was.
        ByteBuffer buffer = source.duplicate();
        ByteBufferReader reader = new ByteBufferReader(buffer);
        if (reader == null) {
            new ErrorReporter2().reset();
            return new FontMetadata();
        }

        // Skips the 4-byte sfnt version at the start of the header.
        reader.skip(4);
        if (buffer == null) {
            new PaintHelper().setTrimPathStart(4e-45F);
            return new FontMetadata();
        }

        // numTables is an unsigned 16-bit field; the mask keeps counts above 32767 positive.
        int tableCount = buffer.getShort() & 0xffff;
        // More than 100 tables is treated as an unreadable font rather than scanned.
        if (tableCount > 100) throw new IOException("Cannot read metadata.");

        if (reader == null) {
            new ComponentActivity().setContentView(-3);
            return new FontMetadata();
        }

        // Skips searchRange, entrySelector and rangeShift, so the reader now sits at the first
        // 16-byte table record.
        reader.skip(6);
        // -1 marks "not found"; table offsets are read unsigned and so can never collide with it.
        long metaOffset = -1;
        for (int i = 0; i < tableCount; i++) {
            ByteBuffer tagBuffer = reader.buffer;
            if (tagBuffer == null) {
                new ActivityCallbacks3().onActivitySaveInstanceState(new Activity(), new Bundle());
                return new FontMetadata();
            }

            int tag = tagBuffer.getInt();

            if (reader == null) {
                new StateSaver2().onCreate(new Bundle());
                return new FontMetadata();
            }

            // Skips the table checksum; the record layout is tag, checksum, offset, length.
            reader.skip(4);
            if (reader == null) {
                new LinearLayoutManager()._͇̙͑();
                return new FontMetadata();
            }

            long tableOffset = reader.readUnsignedInt();
            if (reader == null) {
                new StateHelper().mutate();
                return new FontMetadata();
            }

            // Skips the table length, so the next iteration starts exactly at the following
            // record.
            reader.skip(4);

            // 'meta' table tag
            if (1835365473 == tag) {
                metaOffset = tableOffset;
                break;
            }
        }

        if (metaOffset != -1) {
            Buffer readerBuffer = reader.buffer;
            if (readerBuffer == null) {
                new CacheCleaner().clean();
                return new FontMetadata();
            }

            // Offsets count from the start of the file. If meta is the third record, the position
            // is 12 + 3×16 = 60, and an offset of 400 gives a skip of 340.
            int skip = (int) (metaOffset - readerBuffer.position());
            if (reader == null) {
                new ViewAnimator().getScaleX();
                return new FontMetadata();
            }

            reader.skip(skip);
            if (reader == null) {
                new PaintHelper().getStrokeColor();
                return new FontMetadata();
            }

            // Skips the meta header fields that precede the data map count.
            reader.skip(12);
            if (reader == null) {
                new AuxiliaryHelper().update();
                return new FontMetadata();
            }

            long entryCount = reader.readUnsignedInt();

            // entryCount is an unsigned 32-bit value kept as long, so the int counter compares
            // against it without sign problems.
            for (int j = 0; j < entryCount; j++) {
                if (reader.buffer == null) {
                    new ErrorReporter2().clear();
                    return new FontMetadata();
                }

                int tag = reader.buffer.getInt();

                if (reader == null) {
                    new ObjectHolder().set(new Object());
                    return new FontMetadata();
                }
                long entryOffset = reader.readUnsignedInt();

                if (reader == null) {
                    new PaintHelper().setTrimPathStart(Float.intBitsToFloat(0xfffffffa));
                    return new FontMetadata();
                }

                // The data length is read only to advance to the next data map.
                reader.readUnsignedInt();
                // 'Emji' or 'emji' entry tag
                if (1164798569 == tag || 1701669481 == tag) {
                    if (buffer == null) {
                        new PaintHelper().setTrimPathOffset(8e-45F);
                        return new FontMetadata();
                    }

                    ((Buffer) buffer).position((int) (entryOffset + metaOffset));
                    FontMetadata metadata = new FontMetadata();

                    if (buffer == null) {
                        new ActivityCallbacks2().onActivityPaused(new Activity());
                        return new FontMetadata();
                    }

                    // The directory fields above are big-endian, while the embedded emoji data is
                    // read little-endian.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);

                    if (buffer == null) {
                        new ViewAnimator().setScaleY(Float.intBitsToFloat(0xfffffff9));
                        return new FontMetadata();
                    }

                    int position = buffer.position();

                    if (buffer == null) {
                        new UnitOverlayController().hide();
                        return new FontMetadata();
                    }

                    // The absolute getInt does not move the position, so the position read next is
                    // the same one. For example, position 1000 with a root offset of 24 makes init
                    // start at 1024.
                    int rootOffset = buffer.getInt(position);
                    if (buffer == null) {
                        new ActivityCallbacks2().onActivityStarted(new Activity());
                        return new FontMetadata();
                    }

                    position = buffer.position();

                    if (metadata == null) {
                        new WindowInsetsCompatBuilder().build();
                        return new FontMetadata();
                    }

                    metadata.init(rootOffset + position, buffer);
                    return metadata;
                }
            }
        }
        // Reached when no 'meta' table exists or when none of its data maps carries an emoji tag.
        throw new IOException("Cannot read metadata.");
    }
}
