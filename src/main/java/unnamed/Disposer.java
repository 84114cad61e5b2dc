package unnamed;

/**
 * Marks something as disposed of, once dispose has been called.
 */
public class Disposer {
    public boolean disposed;

    public void dispose() {
        disposed = true;
    }
}
