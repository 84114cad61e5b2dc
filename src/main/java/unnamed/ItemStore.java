package unnamed;

/** Keeps objects as ObjectWrapper does. */
public final class ItemStore<T> extends ObjectWrapper<T> {
}
