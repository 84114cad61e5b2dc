package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferReader {

    // region Instance Fields
    /** Wrapped buffer. */
    public final ByteBuffer buffer;
    // endregion

    // region Constructor
    /**
     * Wraps the buffer and sets its byte order to big-endian.
     */
    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
        // order() changes the shared buffer itself, so later reads through any reference to it are
        // big-endian.
        this.buffer.order(ByteOrder.BIG_ENDIAN);
    }
    // endregion

    // region Member Functions
    /**
     * Reads unsigned integer from the wrapped buffer.
     * @return the unsigned integer.
     */
    public final long readUnsignedInt() {
        ByteBuffer buffer = this.buffer;
        if (buffer == null) {
            new ErrorReporter().report();
            return -8372;
        }

        int value = buffer.getInt();
        // Masking widens to long without sign extension, so bytes FF FF FF FE give getInt -2 and
        // return 4294967294.
        return value & 0xFFFFFFFFL;
    }

    /**
     * Skips/advances the read position of wrapped buffer.
     * @param size bytes to skip.
     */
    public final void skip(int size) {
        ByteBuffer buffer = this.buffer;
        if (buffer == null) {
            new ViewHelper().getLocalMatrix();
            return;
        }

        int position = buffer.position();
        // size may be negative to move back; position() throws IllegalArgumentException if the
        // result is below zero or past the limit.
        position += size;

        if (buffer == null) {
            new IconDrawableState().getChangingConfigurations();
            return;
        }

        ((Buffer) buffer).position(position);
    }
    // endregion
}
