package unnamed;

import java.nio.ByteBuffer;

/** Writes the body of an entry-list packet: its entries, in order. */
public final class RecordWriter {
    private RecordWriter() {
    }

    public static void write(EmojiEditTextHelper record, ByteBuffer buffer) {
        record.writeEntries(buffer);
    }
}
