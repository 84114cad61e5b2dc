package unnamed;

import java.nio.ByteBuffer;

/**
 * Subclasses decode themselves in read(). The size field is never set here.
 */
public abstract class PacketHandler {

    public int size;
    /** The object type of an RSW map object (Material.readObject). */
    public int kind;

    public abstract void read(ByteBuffer b);

}
