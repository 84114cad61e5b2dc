/*
 * Key made of a 64-char name and two longs, built from values or read from a buffer, and compared
 * on all three fields.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CacheKey {
	
	public CacheKey(final String name, final long timestamp, final long extra) {
		final char[] cs = name.toCharArray();
		final char[] masked = new char[64];
		// The name must be at most 64 chars or arraycopy throws; shorter names are padded with
		// zero chars.
		System.arraycopy(cs, 0, masked, 0, name.length());
		chars = masked;
		this.low = timestamp;
		this.high = extra;
	}
	
	public CacheKey(ByteBuffer buffer) {
		// Buffer layout is high first, then 64 chars, then low.
		high = buffer.getLong();
        chars = StringTable.readChars(buffer, 64);
        low = buffer.getLong();
	}
	
	public CacheKey() {
		super();
	}

	public char[] chars = new char[64];
	
	public long high;
	
	public long low;
	
	@Override
    public boolean equals(final Object other) {
        if (other.getClass() != CacheKey.class) return false;
        final CacheKey o = (CacheKey) other;
        // The full 64-char arrays are compared, zero padding included.
        final boolean result = new String(chars).equals(new String(o.chars));
        if (!result) return false;
        if (low != o.low) return false;
        if (high != o.high) return false;
        return true;
    }
}
