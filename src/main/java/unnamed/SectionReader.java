/*
 * Packet codec whose mode selects its code: 495 for mode 0 and 494 otherwise. encode reads a run
 * of FrameHeader records into the headers field, which keeps them after the call. Unless the flag
 * named opcode is set, it converts each header into a GearProto. Mode 0 passes the result to
 * PacketReceiver.processGears, and any other mode to BaseExecutorHost.applyGears.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SectionReader implements PacketCodec {

	public final int mode;
	public FrameHeader[] headers;

	public SectionReader(int mode) {
		this.mode = mode;
	}

	public final short getCode() {
		switch (this.mode) {
		case 0:
			return 495;
		default:
			return 494;
		}
	}

	public final ReportInfo decode(ByteBuffer buffer) {
		switch (this.mode) {
		case 0:
			return RarUtils.parse(this, buffer);
		default:
			return RarUtils.parse(this, buffer);
		}
	}

	public final void encode(ByteBuffer buffer, int byteCount, boolean opcode, int encryptionType) {
		int i;
		int count;
		int h;
		// byteCount is the header count and must not exceed the remaining bytes.
		if (buffer != null && byteCount > buffer.remaining()) {
			throw new BufferUnderflowException();
		}
		switch (this.mode) {
		case 0:
			this.headers = new FrameHeader[byteCount];

			for (h = 0; h < byteCount; ++h) {
				this.headers[h] = new FrameHeader(buffer);
			}

			// With the flag set, headers are parsed and stored but nothing is applied.
			if (opcode) {
				return;
			}

			GearProto[] received = new GearProto[this.headers.length];
			i = 0;

			for (count = received.length; i < count; ++i) {
				FrameHeader header = this.headers[i];
				MessageDigest digest = DigestHolder.digest;
				// offsetX & 0xFFFF keeps the low 16 bits as a non-negative int, so -1 becomes
				// 65535; the last two arguments are fixed at zero.
				received[i] = new GearProto(header.frameHeight, header.offsetX & '\uffff', header.type,
						header.offsetY, header.frameWidth, new EquipSlotInfo(header.extra), 0, (byte) 0);
			}

			PacketReceiver.processGears(received);
			break;
		default:
			this.headers = new FrameHeader[byteCount];

			for (h = 0; h < byteCount; ++h) {
				this.headers[h] = new FrameHeader(buffer);
			}

			if (opcode) {
				return;
			}

			GearProto[] applied = new GearProto[this.headers.length];
			i = 0;

			for (count = applied.length; i < count; ++i) {
				FrameHeader header = this.headers[i];
				MessageDigest digest = DigestHolder.digest;
				applied[i] = new GearProto(header.frameHeight, header.offsetX & '\uffff', header.type,
						header.offsetY, header.frameWidth, new EquipSlotInfo(header.extra), 0, (byte) 0);
			}

			BaseExecutorHost.applyGears(applied);
		}

	}
}
