package unnamed;

/** An event that waits in an EventQueue; it carries nothing of its own. */
public final class QueuedEvent {
}
