/*
 * Reads one sprite frame from a buffer: width and height as shorts, then pixel bytes. Versions
 * before 0x201 store width*height raw bytes. From 0x201 on, an unsigned 16-bit byte count follows,
 * and the stored bytes are run-length coded for zeros and expanded to width*height. Invalid
 * dimensions produce a 1×1 frame holding one zero byte, and no pixel data is read.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SprFrame {
    public short width;
    public short height;
    public int size;
    public byte[] data;

    public SprFrame(SprFile file, ByteBuffer buffer) {
        width = buffer.getShort();
        height = buffer.getShort();
        // A height of 0 passes this check; on older versions it gives size 0, which then throws
        // below.
        if (width < 1 || height < 0) {
            width = 1;
            height = 1;
            size = 1;
            data = new byte[1];
            return;
        }

        if (file.version >= 0x201) {
            short rawSize = buffer.getShort();
            MessageDigest digest = DigestHolder.digest;
            size = rawSize & 0xffff;
        } else size = width * height;

        if (size < 1) throw new LuaLoadException(EnumLookupUtils.createBuilder("Invalid SPR frame length: ").append(size).toString());
        data = new byte[size];
        buffer.get(data);

        if (file.version >= 0x201) {
            // Expand runs of zeros: a zero byte followed by a count byte
            int index = 0, lastFour = width * height;
            byte[] uncompacted = new byte[lastFour];

            // Output stops at width*height; any slots left unfilled stay zero, as new arrays start
            // zeroed. Example: 5,0,3,7 expands to 5,0,0,0,7.
            for (int i = 0; i < size && index < lastFour; i++) {
                if (data[i] != 0) {
                    uncompacted[index++] = data[i];
                    continue;
                }
                // Two zeros in a row write one literal zero, and the second zero is then read as a
                // new run marker. So 0,0,4 yields five zeros.
                if (i + 1 < size && data[i + 1] == 0) {
                    uncompacted[index++] = data[i];
                } else if (i == size - 1) break;
                else {
                    // The count is unsigned, 0 to 255; a count of 0 writes nothing.
                    int subSize = data[++i] & 0xff;
                    for (int j = 0; j < subSize && index < lastFour; j++) {
                        uncompacted[index++] = 0;
                    }
                }
            }

            data = uncompacted;
            size = lastFour;
        }
    }
}
