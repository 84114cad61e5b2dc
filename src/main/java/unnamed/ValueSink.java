package unnamed;

/** Takes values and keeps the last one. */
public final class ValueSink<T> {
    public T value;

    public void accept(T value) {
        this.value = value;
    }
}
