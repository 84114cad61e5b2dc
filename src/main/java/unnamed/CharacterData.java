package unnamed;

import java.nio.ByteBuffer;

/**
 * One character of the account as the character server lists it, in the app's own layout
 * (little-endian, RECORD_SIZE bytes; the server stand-in writes the same): the int fields in their
 * order here, then the short fields, the 24-byte name, the slot, type and style bytes, then what
 * the info panel shows: the base level, the experience, the six stats and the 16-byte map name.
 * jobId and frameId repeat classId, headId repeats partVariant and facing repeats style, the
 * names that different screens read.
 */
public class CharacterData {
    public int id;
    public int baseHit;
    public int baseFlee;
    public int baseSpeed;
    public int luck;
    public int moveSpeed;
    public int attackSpeed;
    public int stateFlags;
    public int atkRange;
    public int defense;
    public int magicDefense;
    public int weight;
    public int value;
    public short maxHp;
    public short maxSp;
    public int tickRate;
    public int jobId;
    public short classId;
    public short frameId;
    public int headId;
    public short partVariant;
    public short baseFrameId;
    public short hitRate;
    public short fleeRate;
    public short width;
    public short extraFrameId;
    public short height;
    public short handsFrameId;
    public short bodyFrameId;
    public short eyesMaskId;
    public short baseMaskId;
    public byte[] nameBytes = new byte[24];
    public byte[] hash = nameBytes;
    public int slot;
    public byte typeByte;
    public int alternatePose;
    public int id1;
    public int id2;
    public byte style;
    public byte facing;
    public short level;
    public int exp;
    /** Str, agi, vit, int, dex and luk. */
    public byte[] stats = new byte[6];
    public String mapName;

    public static final int RECORD_SIZE = 17 * 4 + 14 * 2 + 24 + 3 + 2 + 4 + 6 + 16;

    public CharacterData(ByteBuffer in) {
        id = in.getInt();
        baseHit = in.getInt();
        baseFlee = in.getInt();
        baseSpeed = in.getInt();
        luck = in.getInt();
        moveSpeed = in.getInt();
        attackSpeed = in.getInt();
        stateFlags = in.getInt();
        atkRange = in.getInt();
        defense = in.getInt();
        magicDefense = in.getInt();
        weight = in.getInt();
        value = in.getInt();
        tickRate = in.getInt();
        alternatePose = in.getInt();
        id1 = in.getInt();
        id2 = in.getInt();
        maxHp = in.getShort();
        maxSp = in.getShort();
        classId = in.getShort();
        jobId = classId;
        frameId = classId;
        partVariant = in.getShort();
        headId = partVariant;
        baseFrameId = in.getShort();
        hitRate = in.getShort();
        fleeRate = in.getShort();
        width = in.getShort();
        extraFrameId = in.getShort();
        height = in.getShort();
        handsFrameId = in.getShort();
        bodyFrameId = in.getShort();
        eyesMaskId = in.getShort();
        baseMaskId = in.getShort();
        in.get(nameBytes);
        slot = in.get() & 0xff;
        typeByte = in.get();
        style = in.get();
        facing = style;
        level = in.getShort();
        exp = in.getInt();
        in.get(stats);
        mapName = StringTable.readString(in, 16, 3);
    }
}
