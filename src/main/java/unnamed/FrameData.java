package unnamed;

import java.nio.ByteBuffer;

/** One cell of a ground (GND) file: its four corner heights and the tiles of its three faces. */
public final class FrameData {
    /** Corner heights: top-left, top-right, bottom-left, bottom-right. */
    public float h1;
    public float h2;
    public float h3;
    public float h4;
    /** Indexes into the ground's tile table; -1 for a face that is not drawn. */
    public int topTexture;
    public int frontTexture;
    public int rightTexture;

    /**
     * Reads four floats, then three ints, 28 bytes in the buffer's byte order.
     */
    public FrameData (ByteBuffer buffer) {
        this.h1 = buffer.getFloat();
        this.h2 = buffer.getFloat();
        this.h3 = buffer.getFloat();
        this.h4 = buffer.getFloat();
        this.topTexture = buffer.getInt();
        this.frontTexture = buffer.getInt();
        this.rightTexture = buffer.getInt();
    }
}
