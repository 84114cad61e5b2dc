package unnamed;

/** Told by an item animator when an item's animation has ended. */
public interface ItemAnimatorListener {
}
