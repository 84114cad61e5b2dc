package unnamed;

/** An entry of an EventQueue. */
public final class QueueEntry {
}
