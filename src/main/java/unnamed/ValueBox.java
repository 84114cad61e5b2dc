/*
 * Holds one value, null until set replaces it.
 */
package unnamed;

/**
 * Holds one value.
 */
public final class ValueBox<T> {
    public T value;

    public void set(T value) {
        this.value = value;
    }
}
