package unnamed;

/** Takes one object at a time and keeps the last. */
public final class ObjectSink<T> extends ObjectHolder<T> {
    public void accept(T value) {
        set(value);
    }
}
