package unnamed;

/** The latest text for an entry, shown in the entry's view when it runs on the UI thread. */
public final class PendingUpdate implements Runnable {
    public final EntryHandler handler;
    public final String text;

    public PendingUpdate(EntryHandler handler, String text) {
        this.handler = handler;
        this.text = text;
    }

    @Override
    public final void run() {
        if (handler.entry.view != null) {
            handler.entry.view.setText(text);
        }
    }
}
