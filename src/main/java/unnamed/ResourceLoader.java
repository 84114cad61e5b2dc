package unnamed;

import java.nio.ByteBuffer;

/**
 * Closes a barter shop on the server: kind 2 the plain barter shop (packet 0x1602), kind 3 the
 * expanded one (packet 0x1603), numbers of the app's own; neither has a body. It is also a handler in RendererRegistry.
 */
public final class ResourceLoader implements Writable, PacketCodec {
    public final int kind;
    public final Object data;

    public ResourceLoader(int kind) {
        this(kind, null);
    }

    public ResourceLoader(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public short getType() {
        switch (kind) {
            case 2:
                return 0x1602;
            case 3:
                return 0x1603;
            default:
                return 0;
        }
    }

    @Override
    public short getCode() {
        return getType();
    }

    @Override
    public void encode(ByteBuffer responseBuffer, int requestId, boolean success, int data) {
    }
}
