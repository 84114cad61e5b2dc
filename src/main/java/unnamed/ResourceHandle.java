package unnamed;

/** A handle that is held until it is released. */
public final class ResourceHandle {
    public boolean released;

    public void release() {
        released = true;
    }

    public void dispose() {
        release();
    }
}
