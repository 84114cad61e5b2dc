package unnamed;

import java.nio.ByteBuffer;

/**
 * One record of the block that ArrayBlockParser reads: it is handed the body's length as its
 * record count, so each record is one byte of the body.
 */
public final class BlockRecord {
    public final byte value;

    public BlockRecord(ByteBuffer buffer) {
        value = buffer.get();
    }
}
