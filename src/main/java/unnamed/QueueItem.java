package unnamed;

/**
 * An item held in an ItemQueue.
 */
public class QueueItem {
}
