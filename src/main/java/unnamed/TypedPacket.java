/*
 * Empty-body packet whose type picks its id: 1 and 2 map to named PacketType opcodes, and any
 * other value maps to 2249; getCode returns the same id. Writing and decoding go through RarUtils
 * for every type, encode ignores its input, and the packet reports itself uncompressed.
 */
package unnamed;

import java.nio.ByteBuffer;

public class TypedPacket implements Writable, PacketCodec {

	public final int type;

	/**
	 * Incoming data is ignored, and the body is empty.
	 */
	@Override
	public void encode(ByteBuffer buffer, int packetId, boolean encoded, int size) {
	}

	@Override
	public final void writeFields(ByteBuffer buffer) {
	}

	@Override
	public final void write(ByteBuffer buffer) {
		// Both branches make the same call, so the type affects only the id.
		switch (type) {
			case 1:
			case 2:
				RarUtils.write(this, buffer);
				break;

			default:
				RarUtils.write(this, buffer);
				break;
		}
	}

	@Override
	public final boolean isCompressed() {
		return false;
	}

	@Override
	public final short getId() {
		switch (type) {
			case 1:
				return PacketType.BC_CLIENTINFO_FAILED.opcode;
			case 2:
				return PacketType.CB_CLIENTCHECKSUMREQ.opcode;
			default:
				return 2249;
		}
	}

	@Override
	public final short getCode() {
		return getId();
	}

	@Override
	public final ReportInfo decode(ByteBuffer buffer) {
		ReportInfo result;
		switch (type) {
			case 1:
				result = RarUtils.parse(this, buffer);
				break;
			default:
				result = RarUtils.parse(this, buffer);
				break;
		}

		return result;
	}

	public TypedPacket(int t) {
		this.type = t;
	}
}
