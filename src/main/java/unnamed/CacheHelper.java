package unnamed;

/**
 * A cache that is closed until it is opened.
 */
public final class CacheHelper {
    public boolean open;

    public void open() {
        open = true;
    }
}
