package unnamed;

/**
 * Holds the callback that a loaded typeface is handed on to.
 */
public class DelegatingWrapper {
    public final TypefaceResultCallback callback;

    public DelegatingWrapper(TypefaceResultCallback callback) {
        this.callback = callback;
    }
}
