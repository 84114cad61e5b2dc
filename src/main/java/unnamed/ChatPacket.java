/*
 * Carries a numeric id and a character message as one variable-length packet, writing the id as an
 * 8-byte long followed by the message through StringTable and reading them back in that same
 * order. Single-buffer decode and encode hand the whole object to RarUtils, and both getCode and
 * getOpcode return the code of PacketType.CB_RESOURCEREQ2.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.keplerproject.luajava.CPtr;

public final class ChatPacket implements Writable, PacketCodec {
    public long id;
    public char[] message;

    public ChatPacket(String message, long id) {
        this.id = id;
        // The text is kept as a char array because that is the form StringTable.put writes; a null
        // message throws here.
        this.message = message.toCharArray();
    }

    @Override
    public final ReportInfo decode(ByteBuffer byteBuffer) {
        return RarUtils.parse(this, byteBuffer);
    }

    @Override
    public final short getOpcode() {
        return PacketType.CB_RESOURCEREQ2.code;
    }

    @Override
    public final short getCode() {
        return getOpcode();
    }

    @Override
    public final boolean isVariableLength() {
        // True because the body size grows with the message length.
        return true;
    }

    @Override
    public final void encode(ByteBuffer byteBuffer) {
        RarUtils.write(this, byteBuffer);
    }

    @Override
    public final void writeBody(ByteBuffer byteBuffer) {
        long currentId = this.id;
        if (byteBuffer == null) {
            new CPtr().getPeer();
            return;
        }
        // The write order (id first, then message) must match the read order in the four-argument encode().
        byteBuffer.putLong(currentId);
        StringTable.put(byteBuffer, this.message);
    }

    @Override
    public final void encode(ByteBuffer byteBuffer, int length, boolean skipApply, int flags) {
        this.id = byteBuffer.getLong();
        this.message = StringTable.read(byteBuffer, length);
    }
}
