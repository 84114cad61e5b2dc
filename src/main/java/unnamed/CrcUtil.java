package unnamed;

/** CRC-32 (the zip polynomial) as the archive reader keeps it: the register, without the final inversion. */
public final class CrcUtil {

    public static final int[] table = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            }
            table[n] = c;
        }
    }

    private CrcUtil() {
    }

    /** Runs length bytes of b from offset through the register crc. */
    public static int update(int crc, byte[] b, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            crc = table[(crc ^ b[i]) & 0xff] ^ (crc >>> 8);
        }
        return crc;
    }
}
