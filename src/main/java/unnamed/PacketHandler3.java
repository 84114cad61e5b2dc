package unnamed;

/** Walking units from the older entry record. */
public final class PacketHandler3 {
    private PacketHandler3() {
    }

    /** Adds or updates the unit and walks it as the move data says, timed from moveStart. */
    public static void handleRecord(RecordData record, int moveStart, ResourcePacket move) {
        PacketReader5.read(RecordSink.toState(record.id, record.count, move.readPoint()), moveStart, move);
    }
}
