package unnamed;

import java.nio.ByteBuffer;

/**
 * The renderer's shader handler in RendererRegistry. Drawing is not rebuilt: this stand-in reads
 * nothing from a request and writes no reply.
 */
public final class ShaderLoader implements PacketCodec {
    @Override
    public short getCode() {
        return 0;
    }

    @Override
    public void encode(ByteBuffer responseBuffer, int requestId, boolean success, int data) {
    }
}
