package unnamed;

/**
 * Receives two server notices that the files read but give no handler for (an id alone; a flag,
 * an id and a name). Nothing in the files shows what they change, so they are taken and dropped.
 */
public final class ChatSender {

    private ChatSender() {
    }

    public static void send(int id, String text) {
    }

    public static void send(int flag, int id, String text) {
    }
}
