package unnamed;

/**
 * Chat-box requests to the map server: the Taekwon ranking of the older protocol (type 1, packet
 * 0x1503, no fields), and a whisper to a named player (packet 0x1501); numbers of the app's own.
 */
public final class ClientRequest extends AbstractShortHolder {

    public ClientRequest(int type) {
        value = 0x1503;
    }

    /** A whisper: the target's name in 24 bytes, then the text with its closing zero. */
    public ClientRequest(String target, String message) {
        value = 0x1501;
        flag = true;
        buffer.put(DigestHolder.encode(target, 3, 24));
        buffer.put(DigestHolder.encode(message, 3, true));
        // Kept for the server's answer, which names the target (ItemStatusPacket).
        ActionMessage.text = target;
        ActionMessage.detail = message;
    }
}
