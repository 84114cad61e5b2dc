package unnamed;

public final class HeaderPacket extends EntryBase {

	public HeaderPacket(EntryBase original, byte[] data) {
		super(original);
		// header values are read but not kept
		StringTable.get(data, 0);
		// Reading data[3] needs at least four bytes, or the index throws.
		byte kind = data[2];
		byte subKind = data[3];
		StringTable.get(data, 4);
	}
}
