package unnamed;

import java.nio.ByteBuffer;

/**
 * One ground surface of a GND map: the texture coordinates of its four corners, as (left, bottom),
 * (right, top), (u1, v1) and (u2, v2), and the texture it is cut from (z, the texture index).
 */
public final class SlotItem {
    public float left;
    public float right;
    public float u1;
    public float u2;
    public float bottom;
    public float top;
    public float v1;
    public float v2;
    public float z;
    public short lightmapIndex;
    public int color;

    /** Reads one 40-byte surface record: four u, four v, texture index, lightmap index, colour. */
    public SlotItem(ByteBuffer buffer) {
        left = buffer.getFloat();
        right = buffer.getFloat();
        u1 = buffer.getFloat();
        u2 = buffer.getFloat();
        bottom = buffer.getFloat();
        top = buffer.getFloat();
        v1 = buffer.getFloat();
        v2 = buffer.getFloat();
        z = buffer.getShort();
        lightmapIndex = buffer.getShort();
        color = buffer.getInt();
    }
}
