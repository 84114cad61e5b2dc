package unnamed;

/** Base of an archive entry's header; the header that follows a base header is built from it. */
public class EntryBase {
    public EntryBase() {
    }

    public EntryBase(EntryBase base) {
    }
}
