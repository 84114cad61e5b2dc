package unnamed;

/**
 * Outgoing packet for unit, item and movement actions; each constructor sets the packet id and
 * writes its fields in argument order. A constructor that takes a type gets the id of its own base
 * plus the type (types -1 to 62), so that no two kinds of request share an id. The ids are this
 * build's own, shared with the stand-in server.
 */
public final class PacketRecord extends AbstractShortHolder {

    /** Base of the ids of two shorts chosen by a type argument (also StatType's and SelectAmountCommand's). */
    public static final int TYPED = 0x1100;
    /** Base of the ids of an action with no fields (also UiEvent's). */
    public static final int NO_FIELDS = 0x1700;
    /** Base of the ids of a text. */
    public static final int WITH_TEXT = 0x1740;
    /** Base of the ids of one int. */
    public static final int ONE_INT = 0x1780;
    /** Base of the ids of an id and a long. */
    public static final int INT_LONG = 0x17C0;
    /** Base of the ids of two ints (the constructor with an unused fourth argument). */
    public static final int TWO_INTS = 0x1800;
    /** Base of the ids of two ints whose type is the third int. */
    public static final int PAIR = 0x1840;
    /** Base of the ids of one unit id (the constructor with an unused third argument). */
    public static final int UNIT = 0x1880;
    /** The type of a stat raise (two shorts). */
    public static final int STAT_UP = 48;
    public static final short AT_POSITION = 0x1180;
    public static final short ANSWER = 0x1181;
    public static final short USE_INDEX = 0x1182;
    public static final short TRIPLE = 0x1183;
    public static final short VALUE = 0x1184;
    public static final short TEXT = 0x1185;
    public static final short SELL = 0x1186;
    public static final short SHARE = 0x1187;
    /** An NPC menu's answer: the first commit's id (PacketBuilder(int, byte) writes it too). */
    public static final short NPC_ANSWER = 0x00B8;

    /** An action of id and count aimed at a map cell. */
    public PacketRecord(int id, int count, int x, int y) {
        value = AT_POSITION;
        buffer.putInt(id);
        buffer.putInt(count);
        buffer.putInt(x);
        buffer.putInt(y);
    }

    /** The answer code of a dialog button. */
    public PacketRecord(byte code) {
        value = ANSWER;
        buffer.put(code);
    }

    /** A request about one id: the type says which. */
    public PacketRecord(int id, int type) {
        value = (short) (ONE_INT + type);
        buffer.putInt(id);
    }

    /** An NPC menu's answer: the NPC's id, then the choice's number from 1, or -1 for a cancel. */
    public PacketRecord(int id, byte answer) {
        value = NPC_ANSWER;
        buffer.putInt(id);
        buffer.put(answer);
    }

    /** A stat to raise by one point: the stat's code, then the amount, as two shorts. */
    public PacketRecord(StatType stat) {
        value = (short) (TYPED + STAT_UP);
        buffer.putShort((short) stat.code);
        buffer.putShort((short) 1);
    }

    /** An action with no fields: the type names it. */
    public PacketRecord(int type) {
        value = (short) (NO_FIELDS + type);
    }

    /** A text, such as a search query, for the action that the type names; a null text (no target) sends none. */
    public PacketRecord(String text, int type) {
        value = (short) (WITH_TEXT + type);
        flag = true;
        buffer.put(DigestHolder.encodeOptional(text, 3, true));
    }

    /** An id and a long value for the action that the type names. */
    public PacketRecord(int id, long v, int type) {
        value = (short) (INT_LONG + type);
        buffer.putInt(id);
        buffer.putLong(v);
    }

    /** Use of the item at an inventory index (its key in the session's gears; the wire takes it + 2). */
    public PacketRecord(short index) {
        value = USE_INDEX;
        buffer.putShort((short) (index + 2));
    }

    /** Two shorts, such as an index and an amount or a cell to walk to. */
    public PacketRecord(short first, short second, int type) {
        value = (short) (TYPED + type);
        buffer.putShort(first);
        buffer.putShort(second);
    }

    /**
     * Three ints, such as a skill id, its level and the target unit; a third that is one of the
     * types the callers give (1, 13, 15, 18, 29: a trade add, a mail read, ...) names the action of
     * the first two instead.
     */
    public PacketRecord(int first, int second, int third) {
        value = switch (third) {
            case 1, 13, 15, 18, 29 -> (short) (PAIR + third);
            default -> TRIPLE;
        };
        buffer.putInt(first);
        buffer.putInt(second);
        if (value == TRIPLE) {
            buffer.putInt(third);
        }
    }

    /** Two ints for the action that the type names. */
    public PacketRecord(int first, int second, int type, ArrayPool unused) {
        value = (short) (TWO_INTS + type);
        buffer.putInt(first);
        buffer.putInt(second);
    }

    /** One id for the action that the type names. */
    public PacketRecord(int id, int type, ArrayPool unused) {
        value = (short) (UNIT + type);
        buffer.putInt(id);
    }

    /** One value with no further fields. */
    public PacketRecord(int v, EnumLookupUtils unused1, EnumLookupUtils unused2) {
        value = VALUE;
        buffer.putInt(v);
    }

    /** A text, such as the client tag sent in debug mode. */
    public PacketRecord(byte[] unused, String text) {
        value = TEXT;
        flag = true;
        buffer.put(DigestHolder.encode(text, 3, true));
    }

    /** A sale: the amount, the name and each entry's index, amount and item id. */
    public PacketRecord(int amount, String name, SellEntry[] entries) {
        value = SELL;
        flag = true;
        buffer.putInt(amount);
        buffer.put(DigestHolder.encodeFixed(name, 3, 24));
        for (SellEntry entry : entries) {
            buffer.putShort(entry.index);
            buffer.putShort(entry.amount);
            buffer.putInt(entry.itemId);
        }
    }

    /** A title shared under an account id. */
    public PacketRecord(int accountId, String title) {
        value = SHARE;
        flag = true;
        buffer.putInt(accountId);
        buffer.put(DigestHolder.encode(title, 3, true));
    }
}
