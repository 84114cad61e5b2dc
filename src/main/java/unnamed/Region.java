/*
 * Reads a region from four consecutive ints: x, y, one ignored value, then size.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Region {
    public int x;
    public int y;
    public int size;

    public Region(ByteBuffer inputBuffer){
        x=inputBuffer.getInt();
        y=inputBuffer.getInt();
        // Read only to move the buffer past the third value.
        inputBuffer.getInt();
        size=inputBuffer.getInt();
    }
}
