package unnamed;

import java.nio.ByteBuffer;

public class TypedPacket implements Writable, PacketCodec {

	public final int type;

	/**
	 * Incoming data is ignored, and read consumes nothing.
	 */
	@Override
	public void handle(ByteBuffer buffer, int packetId, boolean encoded, int size) {
	}

	@Override
	public final void read(ByteBuffer buffer) {
	}

	@Override
	public final void write(ByteBuffer buffer) {
		// Every type is encoded the same way.
		switch (type) {
			case 1:
			case 2:
				RarUtils.encode(this, buffer);
				break;

			default:
				RarUtils.encode(this, buffer);
				break;
		}
	}

	@Override
	public final boolean isCompressed() {
		return false;
	}

	@Override
	public final short getId() {
		// Types 1 and 2 map to named opcodes; any other type uses 2249.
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
	public final PacketResult decode(ByteBuffer buffer) {
		PacketResult result;
		switch (type) {
			case 1:
				result = RarUtils.decode(this, buffer);
				break;
			default:
				result = RarUtils.decode(this, buffer);
				break;
		}

		return result;
	}

	public TypedPacket(int t) {
		this.type = t;
	}
}
