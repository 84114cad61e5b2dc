package unnamed;

/**
 * One row of a mailbox page's list: the received letter record it shows.
 */
public final class ListRow {
    public final RecordData record;

    public ListRow(RecordData record) {
        this.record = record;
    }
}
