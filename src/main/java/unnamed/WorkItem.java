package unnamed;

/** A unit of work that counts how often it was processed. */
public final class WorkItem {
    public int processed;

    public void process() {
        processed++;
    }
}
