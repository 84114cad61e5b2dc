/*
 * Reads an x,y float pair, skipping a leading int when the layout version is at least 1.2.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Vector2 {
    public float x;
    public float y;

    public Vector2(LayoutBuffers layoutBuffers, ByteBuffer buffer) {
        if (layoutBuffers.header.version >= 1.2) {
            buffer.getInt();
        }

        this.x = buffer.getFloat();
        this.y = buffer.getFloat();
    }
}
