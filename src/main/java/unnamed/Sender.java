package unnamed;

/** Hands entries that a packet brings on to the game screen's interface. */
public final class Sender {
    /** Hands the entry to the interface, which keeps it by id. */
    public static void send(CommentBlock entry) {
        ImageLoader2 ui = GameLauncher.dispatcher.imageLoader;
        if (ui != null) {
            ui.load(entry);
        }
    }

    /** A new sender holds nothing, so there is nothing to send. */
    public void send() {
    }

    public void flush() {
    }
}
