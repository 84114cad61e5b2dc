package unnamed;

import java.nio.ByteBuffer;

/**
 * Subclasses decode themselves in read(). The size field is never set here.
 */
public abstract class PacketHandler {

    public int size;

    public abstract void read(ByteBuffer b);

}
