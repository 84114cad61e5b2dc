package unnamed;

/**
 * Holds one object; each of its names for "put" replaces the held one.
 */
public class ObjectHolder<T> {
    public T value;

    public void set(T value) {
        this.value = value;
    }

    public void hold(T value) {
        set(value);
    }

    public void store(T value) {
        set(value);
    }

    public void put(T value) {
        set(value);
    }

    public void push(T value) {
        set(value);
    }

    public void offer(T value) {
        set(value);
    }

    public void bind(T value) {
        set(value);
    }

    /** Keeps nothing for a failed object. */
    public void fail(T value) {
    }
}
