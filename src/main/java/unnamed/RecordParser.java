package unnamed;

/** A list of entries that the map server sends in one packet. */
public final class RecordParser {
    private RecordParser() {
    }

    /** No screen of the client reads these entries, so the list is not applied. */
    public static void store(PacketEntry[] entries) {
    }
}
