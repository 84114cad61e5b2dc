/*
 * Record decoded in sequence from a ByteBuffer: fixed fields, an index whose width depends on a
 * launcher setting, three type bytes, then an EquipSlotInfo and, when enabled, an Extension. Every
 * read advances the buffer's position, so the order of reads must match the data layout.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class HeaderRecord2
{
	public int id;
	public short x;
	public short y;
	public byte flags;
	public int index;
	public byte typeA;
	public byte typeB;
	public byte typeC;

	public EquipSlotInfo reader;
	public Extension section;

	///// Methods
	public HeaderRecord2(ByteBuffer buffer)
	{
		this.id = buffer.getInt();
		this.x = buffer.getShort();
		this.y = buffer.getShort();
		this.flags = buffer.get();
		// The index is stored either as an int or as an unsigned short
		if (GameLauncher.settings.wideIds) {
			// In wide mode the index takes four bytes; otherwise it takes two.
			this.index = buffer.getInt();
		} else {
			int unsignedShort;
			short val = buffer.getShort();

			MessageDigest instance = DigestHolder.digest;

			// Masking keeps values above 32767 positive; for example, a stored short of -1 becomes
			// 65535.
			unsignedShort = val & 0xFFFF;

			this.index = unsignedShort;
		}
		this.typeA = buffer.get();
		this.typeB = buffer.get();
		this.typeC = buffer.get();

		// The reader continues from the position left after typeC, so it must be built after the
		// three type bytes.
		EquipSlotInfo reader = new EquipSlotInfo(buffer);
		this.reader = reader;

		// Without this setting, section stays null and no further bytes are consumed.
		if (GameLauncher.settings.hasOptions)
		{
			Extension section;
			section = new Extension(buffer);
			this.section = section;
		}
	}
}
