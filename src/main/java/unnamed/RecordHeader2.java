/*
 * Reads a record header from a buffer: an int id or an unsigned short id per settings, then an int
 * length, then skips a short and an int when hasTimestamp is on.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RecordHeader2 {
	
	public int recordId;
	public int length;

	public RecordHeader2(ByteBuffer buf) {
		boolean wideId = GameLauncher.settings.wideIds;
		if (wideId) {
			recordId = buf.getInt();
		} else {
			short shortId = buf.getShort();
			MessageDigest digest = DigestHolder.digest;
			// Read as unsigned, so a short of -1 becomes 65535.
			recordId = Short.toUnsignedInt(shortId);
		}
		length = buf.getInt();
		boolean hasTimestamp = GameLauncher.settings.hasTimestamp;
		if (hasTimestamp) {
			buf.getShort();
			buf.getInt();
		}
	}
	
}
