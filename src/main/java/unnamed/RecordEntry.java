package unnamed;

/** A unit whose shop title the server may send (packet 305): the unit that shows it, and its handler. */
public final class RecordEntry {
    public final ActorView unit;
    /** Made on the first text that arrives for this entry. */
    public EntryHandler handler;

    public RecordEntry(ActorView unit) {
        this.unit = unit;
    }
}
