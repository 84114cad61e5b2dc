package unnamed;

/** Counts the changes notified. */
public final class Notifier {
    public int changes;

    public void notifyChanged() {
        changes++;
    }
}
