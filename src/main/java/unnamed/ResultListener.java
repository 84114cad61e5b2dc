package unnamed;

/**
 * Told the result of a request once it is ready.
 */
public interface ResultListener {
    void onResult(Object result);
}
