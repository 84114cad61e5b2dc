package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads a request from one buffer and writes the reply into another.
 */
public interface PacketCodec {
    /**
	 * Decodes a ReportInfo from the given buffer
	 */
    ReportInfo decode(ByteBuffer requestBuffer);

    /**
	 * Returns the code of this codec
	 */
    short getCode();

    /**
	 * Encodes the given values into the buffer
	 */
    void encode(ByteBuffer responseBuffer, int requestId, boolean success, int data);
}
