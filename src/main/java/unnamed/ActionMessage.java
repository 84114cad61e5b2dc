package unnamed;

/**
 * Outgoing packet for character, dialog and item actions; each constructor sets the packet id and
 * writes its fields in argument order (the character login's key last). A constructor that takes a
 * type gets the id {@code TYPED + type}. The ids are this build's own, shared with the stand-in
 * server.
 */
public final class ActionMessage extends AbstractShortHolder {

    /** Target name of the last whisper, shown with the server's answer to it. */
    public static String text;
    /** Text of the last whisper. */
    public static String detail;

    /** Base of the ids chosen by a type argument. */
    public static final int TYPED = 0x1200;
    public static final short CHAR_LOGIN = 0x1280;
    public static final short INDEX_TEXT = 0x1281;
    public static final short CONFIRM = 0x1282;
    public static final short INDEX_AMOUNT = 0x1283;
    public static final short SLOT = 0x1284;

    /** One id for the action that the type names. */
    public ActionMessage(int id, int type, ArrayPool unused) {
        value = (short) (TYPED + type);
        buffer.putInt(id);
    }

    /** The action that the type names, with no fields. */
    public ActionMessage(int type) {
        value = (short) (TYPED + type);
    }

    /** A character index with the text typed for it. */
    public ActionMessage(int index, String input) {
        value = INDEX_TEXT;
        flag = true;
        buffer.putInt(index);
        buffer.put(DigestHolder.encode(input, 3, true));
    }

    /** A yes or no answer. */
    public ActionMessage(boolean accept) {
        value = CONFIRM;
        buffer.put((byte) (accept ? 1 : 0));
    }

    /** The first packet on the character server: account, client version and protocol, then the key, if any. */
    public ActionMessage(int accountId, int version, byte[] key, int protocolVersion) {
        value = CHAR_LOGIN;
        flag = true;
        buffer.putInt(accountId);
        buffer.putInt(version);
        buffer.putInt(protocolVersion);
        if (key != null) {
            buffer.put(key);
        }
    }

    /** An item index and an amount. */
    public ActionMessage(int index, int amount) {
        value = INDEX_AMOUNT;
        buffer.putInt(index);
        buffer.putInt(amount);
    }

    /** A slot id. */
    public ActionMessage(short slot) {
        value = SLOT;
        buffer.putShort(slot);
    }
}
