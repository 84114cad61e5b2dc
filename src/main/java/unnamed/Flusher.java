/*
 * flush only resets pending, which drops the held bytes and keeps the buffer's capacity for reuse.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/** Bytes held until flushed. */
public final class Flusher {
    public final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public void flush() {
        pending.reset();
    }
}
