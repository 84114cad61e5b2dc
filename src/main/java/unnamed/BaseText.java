package unnamed;

import java.nio.ByteBuffer;

/**
 * An error report sent to the server (packet CB_CRASHREPORT4): the player's context in fixed-size
 * char fields, then the message text. Subclasses fill the fields.
 */
public abstract class BaseText implements Writable {
    public final char[] mapNameBuf = new char[16];
    public final char[] playerNameBuf = new char[24];
    public final char[] itemNameBuf = new char[24];
    public final char[] itemDescBuf = new char[64];
    public final char[] userNameBuf = new char[24];
    public short level;
    public short jobId;
    public short baseLevel;
    public short mapCode;
    public char[] text = new char[0];

    @Override
    public short getType() {
        return PacketType.CB_CRASHREPORT4.code;
    }

    /** The text's length varies, so a length slot follows the id. */
    @Override
    public boolean isFixedSize() {
        return false;
    }

    @Override
    public void writeFields(ByteBuffer buffer) {
        putChars(buffer, mapNameBuf);
        putChars(buffer, playerNameBuf);
        buffer.putShort(level);
        buffer.putShort(jobId);
        buffer.putShort(baseLevel);
        putChars(buffer, itemNameBuf);
        putChars(buffer, itemDescBuf);
        buffer.putShort(mapCode);
        putChars(buffer, userNameBuf);
        putChars(buffer, text);
    }

    /** Empties the message text. */
    public void reset() {
        text = new char[0];
    }

    private static void putChars(ByteBuffer buffer, char[] chars) {
        for (char c : chars) {
            buffer.putChar(c);
        }
    }
}
