/*
 * Collects each byte array handed to consume, in order, into one in-memory stream; clear empties
 * it for reuse.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/** Collects the bytes handed to it. */
public final class BytesHandler {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void consume(byte[] data) {
        bytes.write(data, 0, data.length);
    }

    public void clear() {
        bytes.reset();
    }
}
