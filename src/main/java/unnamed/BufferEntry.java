package unnamed;

import java.nio.ByteBuffer;

/**
 * One related guild of the player's guild, as packet 332 lists them: the relation (channel; above
 * 0 an enemy, otherwise an ally), the guild's id and its 24-byte name.
 */
public final class BufferEntry {
    public final int channel;
    public final int value;
    public final String name;

    public BufferEntry(ByteBuffer buffer) {
        channel = buffer.getInt();
        value = buffer.getInt();
        name = StringTable.readString(buffer, 24, 3);
    }
}
