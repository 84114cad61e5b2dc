package unnamed;

/** Outgoing public chat: "name : text" with its closing zero, in a packet of its own length. */
public final class ChatMessage extends AbstractShortHolder {
    public ChatMessage(String name, String text) {
        value = 0x1500;
        flag = true;
        buffer.put(DigestHolder.encode(name + " : " + text, 3, true));
    }
}
