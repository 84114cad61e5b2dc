package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads a request from one buffer and writes the reply into another.
 */
public interface PacketCodec {
    /**
	 * Decodes a ReportInfo from the given buffer; by default it reports this codec at the
	 * buffer's position and reads nothing.
	 */
    default ReportInfo decode(ByteBuffer requestBuffer) {
        ReportInfo info = new ReportInfo();
        info.offset = requestBuffer.position();
        info.packet = this;
        return info;
    }

    /**
	 * Returns the code of this codec
	 */
    short getCode();

    /**
	 * Encodes the given values into the buffer
	 */
    void encode(ByteBuffer responseBuffer, int requestId, boolean success, int data);
}
