package unnamed;

/**
 * Chat-box requests to the map server: the Taekwon ranking of the older protocol (type 1, packet
 * 549, no fields), and a whisper to a named player (packet 150).
 */
public final class ClientRequest extends AbstractShortHolder {

    public ClientRequest(int type) {
        value = 549;
    }

    /** A whisper: the target's name in 24 bytes, then the text with its closing zero. */
    public ClientRequest(String target, String message) {
        value = 150;
        flag = true;
        buffer.put(DigestHolder.encode(target, 3, 24));
        buffer.put(DigestHolder.encode(message, 3, true));
        // Kept for the server's answer, which names the target (ItemStatusPacket).
        ActionMessage.text = target;
        ActionMessage.detail = message;
    }
}
