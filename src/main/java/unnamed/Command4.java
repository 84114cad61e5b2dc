package unnamed;

/**
 * A line typed in the chat room, to the map server (packet 0x1502, this build's own number after
 * the public chat and the whisper): the sender's account id, then the text with its closing zero.
 */
public final class Command4 extends AbstractShortHolder {

    public Command4(int accountId, String message) {
        value = 0x1502;
        flag = true;
        buffer.putInt(accountId);
        buffer.put(DigestHolder.encode(message, 3, true));
    }
}
