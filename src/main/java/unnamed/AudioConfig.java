package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The format of a WAV file and where its samples are: the PCM data is size bytes of samples from
 * offset on.
 */
public final class AudioConfig {
    public int channels;
    public int sampleRate;
    public int bitsPerSample;
    public final byte[] samples;
    public int offset;
    public int size;

    /** Reads a RIFF/WAVE file; throws IllegalArgumentException if it is not one or has no data. */
    public AudioConfig(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (bytes.length < 12 || buffer.getInt(0) != 0x46464952 || buffer.getInt(8) != 0x45564157) {
            throw new IllegalArgumentException("Not a RIFF/WAVE file");
        }
        samples = bytes;
        boolean hasFormat = false;
        int pos = 12;
        // Chunks are an id, a 4-byte size and the body, padded to an even size.
        while (pos + 8 <= bytes.length) {
            int id = buffer.getInt(pos);
            int length = buffer.getInt(pos + 4);
            int body = pos + 8;
            if (id == 0x20746d66) { // "fmt "
                channels = buffer.getShort(body + 2) & 0xFFFF;
                sampleRate = buffer.getInt(body + 4);
                bitsPerSample = buffer.getShort(body + 14) & 0xFFFF;
                hasFormat = true;
            } else if (id == 0x61746164) { // "data"
                if (!hasFormat) {
                    break;
                }
                offset = body;
                size = Math.min(length < 0 ? Integer.MAX_VALUE : length, bytes.length - body);
                return;
            }
            if (length < 0) {
                break;
            }
            pos = body + length + (length & 1);
        }
        throw new IllegalArgumentException("No format or data in WAVE file");
    }
}
