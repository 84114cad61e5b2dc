package unnamed;

/** A handle that is held until it is released. */
public final class ResourcePool {
    public boolean released;

    public void release() {
        released = true;
    }
}
