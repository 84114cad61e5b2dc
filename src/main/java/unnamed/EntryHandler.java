package unnamed;

/**
 * Shows the text that the server sends for one entry (the 80-byte block of packet 305): the
 * latest text waits in pendingUpdate until apply hands it to the UI thread.
 */
public final class EntryHandler {
    public final RecordEntry entry;
    public PendingUpdate pendingUpdate;

    public EntryHandler(RecordEntry entry) {
        this.entry = entry;
    }

    /** Posts the pending update, if any, to be shown on the UI thread. */
    public void apply() {
        PendingUpdate update = pendingUpdate;
        if (update != null) {
            GameLauncher.dispatcher.post(update);
        }
    }
}
