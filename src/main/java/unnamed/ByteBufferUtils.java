package unnamed;

import java.nio.ByteBuffer;

/**
 * The message table and byte readers under a second name: StringTable holds them. The callers
 * of this name also keep one shared instance here and use a few more helpers.
 */
public class ByteBufferUtils extends StringTable {

    public static ByteBufferUtils instance;

    /** A palette colour with its unused top byte made opaque alpha. */
    public static int normalize(int color) {
        return color | 0xFF000000;
    }

    /** Fills the array with floats read from the buffer. */
    public static void readFloats(ByteBuffer buffer, float[] into) {
        for (int i = 0; i < into.length; i++) {
            into[i] = buffer.getFloat();
        }
    }

    /** The message with this id, or the fallback when the table has none. */
    public String get(int id, String fallback) {
        return getString(id, fallback);
    }

    public void open() {
    }

    public void recycle() {
    }
}
