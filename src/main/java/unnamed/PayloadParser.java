/*
 * Reads one fixed-layout binary record from a ByteBuffer into public fields, then, unless told not
 * to, copies them into a new RenderState2 and hands it to PacketReader5.read with the record's
 * sequence number and a ResourcePacket built from the six header bytes. getCode reports this
 * record's packet code and decode delegates parsing to RarUtils.parse. The order of the relative
 * reads in encode is the byte layout itself, so reordering or removing any read shifts every field
 * after it.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PayloadParser implements PacketCodec {

    public short width;
    public short heightA;
    public short heightB;
    public byte kind;
    public int size;
    public short tagC;
    public short tagB;
    public short tagD;
    public short tagG;
    public short tagJ;
    public int sequence;
    public short tagA;
    public short tagI;
    public short tagH;
    public short tagF;
    public short extraB;
    public int lengthB;
    public short extraA;
    public short tagK;
    public int lengthA;
    public byte flagB;
    public short tagE;
    public int offset;
    public int lengthC;
    public byte flagA;
    public byte[] payload;
    /**
     * Fixed at six bytes, so the bulk read in encode consumes exactly six bytes and ResourcePacket
     * always wraps an array of that size.
     */
    public byte[] header = new byte[6];
    public int count;

    @Override
    public short getCode() {
        return 2523;
    }

    @Override
    public ReportInfo decode(ByteBuffer data) {
        return RarUtils.parse(this, data);
    }

    @Override 
    public void encode(ByteBuffer buffer, int body, boolean flag, int encodedSize) {
        byte[] packed;
        // Fixed-layout record; unnamed reads skip unused fields
        kind = buffer.get();
        size = buffer.getInt();
        buffer.getInt();
        width = buffer.getShort();
        heightA = buffer.getShort();
        heightB = buffer.getShort();
        count = buffer.getInt();
        tagC = buffer.getShort();
        tagB = buffer.getShort();
        tagD = buffer.getShort();
        tagG = buffer.getShort();
        tagJ = buffer.getShort();
        sequence = buffer.getInt();
        tagA = buffer.getShort();
        tagI = buffer.getShort();
        tagH = buffer.getShort();
        tagF = buffer.getShort();
        buffer.getShort();
        extraB = buffer.getShort();
        lengthB = buffer.getInt();
        extraA = buffer.getShort();
        tagK = buffer.getShort();
        lengthA = buffer.getInt();
        flagA = buffer.get();
        flagB = buffer.get();
        buffer.get(header);
        buffer.get();
        buffer.get();
        tagE = buffer.getShort();
        buffer.getShort();
        offset = buffer.getInt();
        lengthC = buffer.getInt();
        buffer.get();
        // A new array is allocated on each call, so a payload already handed to an earlier state
        // is not overwritten. A negative body makes this allocation throw.
        packed = new byte[body];
        buffer.get(packed);
        payload = packed;
        // With flag set, the fields are only filled in and nothing is passed on.
        if (flag) return;
        int counter = sequence;
        RenderState2 state = new RenderState2();
        state.kind = kind;
        state.size = size;
        state.width = width;
        state.heightA = heightA;
        state.heightB = heightB;
        state.count = count;
        state.tagC = tagC;
        state.tagB = tagB;
        // Masking reads the short as unsigned: a stored -1 (0xFFFF) becomes 65535. The other
        // shorts keep their sign.
        state.tagD = tagD & 65535;
        state.tagG = tagG & 65535;
        state.tagJ = tagJ;
        state.tagA = tagA;
        state.tagI = tagI;
        state.tagH = tagH;
        state.tagF = tagF;
        state.extraB = extraB;
        state.lengthB = lengthB;
        state.extraA = extraA;
        state.tagK = tagK;
        state.lengthA = lengthA;
        state.flagB = flagB;
        // The header bytes reach the state only through the value ResourcePacket derives from
        // them, not as raw bytes.
        ResourcePacket resource = new ResourcePacket(ByteBuffer.wrap(header));
        state.value = resource.getValue();
        state.tagE = tagE;
        state.offset = offset;
        state.lengthC = lengthC;
        state.payload = packed;
        // The ResourcePacket itself is passed along too, not just the value taken from it.
        PacketReader5.read(state, counter, resource);
    }
}
