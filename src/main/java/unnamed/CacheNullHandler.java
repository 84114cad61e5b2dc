package unnamed;

/** Called where the bitmap cache is missing; there is nothing to cache into, so it does nothing. */
public final class CacheNullHandler {
    public void handle() {
    }
}
