package com.roworkshop.ro;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the maker's native packet library, which can't be had. It passes packet data
 * through unchanged: no key or seed alters it.
 */
public final class natives {
    private natives() {
    }

    /**
     * Hands on a received packet: the first length bytes of data, as a little-endian buffer (null
     * when there is no data).
     */
    public static ByteBuffer procpacketrecv(byte[] data, int length, byte[] seed, byte[] out, int offset) {
        if (data == null)
            return null;
        return ByteBuffer.wrap(data, 0, length).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Writes the first length bytes of data into out at offset, as many as fit. */
    public static void procpacketsend(byte[] data, int length, byte[] seed, byte[] out, int offset) {
        if (data != null && out != null)
            System.arraycopy(data, 0, out, offset, Math.min(length, out.length - offset));
    }
}
