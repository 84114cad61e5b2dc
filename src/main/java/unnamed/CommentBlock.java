package unnamed;

/**
 * A skill as the packets give it: six values in the order id, type bits, level, a fourth value,
 * range, and a flag (see Header, RecordHeader3 and init). The code that reads a skill calls the
 * same value by several names, so each of those names is a field and init sets them all. Nothing
 * reads the fourth value or the flag, so they are not kept.
 */
public class CommentBlock {
    /** The skill id. */
    public int id, itemId, opcode, nameId;
    /**
     * Type bits. TouchController carries out a touch for bit 2 (a skill aimed at a place);
     * isSolid reads bit 1, isOpen bits 4 and 16.
     */
    public int level, version, flags, blockFlags;
    /** The skill level. */
    public int py, extraB, cost;
    /** The range in cells. */
    public int px, radius, extraA;
    public String name;

    public CommentBlock() {
    }

    public CommentBlock(int id, int type, int level, int fourth, int range, boolean flag) {
        init(id, type, level, fourth, range, flag);
    }

    public CommentBlock(Header header) {
        this(header.value0, header.value1, header.value2, header.value3, header.value4,
                header.trailer != 0);
    }

    public CommentBlock(Header header, String name) {
        this(header);
        this.name = name;
    }

    public CommentBlock(RecordHeader3 header) {
        this(header.id, header.size, header.flags, header.count, header.extra, header.type != 0);
    }

    public void init(int id, int type, int level, int fourth, int range, boolean flag) {
        this.id = this.itemId = this.opcode = this.nameId = id;
        this.level = this.version = this.flags = this.blockFlags = type;
        this.py = this.extraB = this.cost = level;
        this.px = this.radius = this.extraA = range;
    }

    public void update(int id, int type, int level, int fourth, int range, boolean flag) {
        init(id, type, level, fourth, range, flag);
    }

    /** Bit 1: a skill for a blocking unit, such as an enemy. */
    public boolean isSolid() {
        return (flags & 1) != 0;
    }

    /** Bits 4 and 16: a skill for a unit that does not block, oneself (4) or a friend (16). */
    public boolean isOpen() {
        return (flags & 20) != 0;
    }
}
