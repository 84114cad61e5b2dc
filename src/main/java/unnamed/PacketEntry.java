package unnamed;

import java.nio.ByteBuffer;

/**
 * One entry of a list that the map server sends: a rectangle, its colour and its timing. On the
 * wire it takes 34 bytes: two ints, five shorts, then four ints of which the last is not kept.
 */
public final class PacketEntry {
    public int startX, startY;
    public short width, height, red, green, blue;
    public int alpha, speed, delay;

    public PacketEntry() {
    }

    public PacketEntry(ByteBuffer buffer) {
        startX = buffer.getInt();
        startY = buffer.getInt();
        width = buffer.getShort();
        height = buffer.getShort();
        red = buffer.getShort();
        green = buffer.getShort();
        blue = buffer.getShort();
        alpha = buffer.getInt();
        speed = buffer.getInt();
        delay = buffer.getInt();
        buffer.getInt();
    }
}
