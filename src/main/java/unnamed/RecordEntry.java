package unnamed;

import android.widget.TextView;

/** An entry whose text the server may send (packet 305): the view that shows it, and its handler. */
public final class RecordEntry {
    public TextView view;
    /** Made on the first text that arrives for this entry. */
    public EntryHandler handler;
}
